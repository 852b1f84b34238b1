#!/usr/bin/env bash
# Kotlin step of the Maven build (compile, before javac): runs kotlinc 1.7 with the
# kotlin-android-extensions plugin on the argument file android.sh wrote, when it names
# any Kotlin file, then copies the classes where javac and the tests find them.
# $1: the exec plugin's class path (the compiler and plugin among it).
set -euo pipefail
cd "$(dirname "$0")/.."
grep -q '\.kt$' target/kotlinc.args || { echo "kotlinc.sh: no Kotlin file in the build"; exit 0; }
stamp=target/kotlin-classes/.stamp
if [ -f "$stamp" ] && cmp -s target/kotlinc.args target/kotlinc.args.done &&
   [ -z "$(find src/main/java stubs/java src/main/res -newer "$stamp" -print -quit)" ]; then
  echo "kotlinc.sh: Kotlin classes up to date"
else
  cp=$(tr ':' '\n' <<<"$1" | grep -E '/(kotlin-compiler-embeddable|kotlin-stdlib|kotlin-script-runtime|kotlin-reflect|kotlin-daemon-embeddable|trove4j|annotations)-[^/]*\.jar$' | paste -sd:)
  rm -rf target/kotlin-classes
  java -cp "$cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @target/kotlinc.args
  cp target/kotlinc.args target/kotlinc.args.done
  touch "$stamp"
fi
cp -r target/kotlin-classes/. target/classes/
