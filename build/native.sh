#!/usr/bin/env bash
# Native step of the Maven build (process-test-classes): builds the stand-in
# stubs/native/hello-jni.c into target/native/libhello-jni.so with the machine's
# gcc and the running JDK's JNI headers; the tests load it through java.library.path.
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=stubs/native/hello-jni.c
OUT=target/native/libhello-jni.so
if [ -f "$OUT" ] && [ "$OUT" -nt "$SRC" ]; then
  exit 0
fi
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT" "$SRC"
