#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, links the app's and the AARs'
# resources with Debian's aapt against framework-res.apk, writes R for the app
# and one small R per library package, and the argument file for kotlinc.
# $1: the exec plugin's class path (ASM for build/Jetify.java, the Kotlin compiler plugin).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/r
X=$T/aar-x
STAMP=$T/android.stamp

sources=$(ls -d pom.xml build src/main/AndroidManifest.xml src/main/res src/main/assets $T/aar 2>/dev/null || true)
if [ -f "$STAMP" ] && [ -z "$(find $sources -newer "$STAMP" -print -quit)" ] && [ -d $T/classes/androidx ]; then
  echo "android.sh: resources up to date"
else
  rm -rf "$X" "$GEN" $T/ids-res
  mkdir -p "$X" "$GEN" $T/classes $T/ids-res/values
  resdirs=()
  for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$X/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 rejects two forms that newer AARs use
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
      resdirs+=(-S "$d/res")
    fi
  done
  # the served SmartRefreshLayout 2.x classes still name android.support types
  asm=$(tr ':' '\n' <<<"${1:-}" | grep -E '/asm(-commons|-tree)?-[0-9.]+\.jar$' | paste -sd:)
  java -cp "$asm" build/Jetify.java $T/classes/com/scwang
  # every @id/ and @+id/ name, declared up front (aapt v1 fails on forward @id references)
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "$X"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
      while read -r id; do echo "<item type=\"id\" name=\"$id\"/>"; done
    echo '</resources>'
  } > $T/ids-res/values/ids.xml
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -S $T/ids-res -I "$FW" "${assets[@]}" -J "$GEN" -F $T/app.ap_ --output-text-symbols $T
  # one R per library package, holding the symbols of that AAR's R.txt with the app's values
  python3 - "$X" "$T/R.txt" "$GEN" <<'PY'
import os, re, sys
xdir, rtxt, gen = sys.argv[1:]
values = {}
for line in open(rtxt):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, val)
app = 'com.albetix.migrate'
done = {app}
for name in sorted(os.listdir(xdir)):
    d = os.path.join(xdir, name)
    man, rt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not (os.path.exists(man) and os.path.exists(rt)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    groups = {}
    for line in open(rt):
        parts = line.split(' ', 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        kind, val = values[(parts[1], parts[2])]
        groups.setdefault(parts[1], []).append('    public static %s %s = %s;' % (
            'final int[]' if kind == 'int[]' else 'final int', parts[2], val))
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, lines in sorted(groups.items()):
            f.write('  public static final class %s {\n%s\n  }\n' % (typ, '\n'.join(lines)))
        f.write('}\n')
PY
  touch "$STAMP"
fi

# kotlinc arguments, with the kotlin-android-extensions compiler plugin
ext=$(tr ':' '\n' <<<"${1:-}" | grep -E '/kotlin-android-extensions-[0-9.]+\.jar$' || true)
excludes=$(sed -n '/<!-- exclude-list -->/,/<!-- \/exclude-list -->/p' pom.xml | { grep -oE '<exclude>[^<]*' || true; } | sed 's/<exclude>//')
# the Kotlin files and, for resolution, the Java files that the pom's exclude list leaves in
sources=$(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort |
  grep -vxF -f <(printf '%s\n' "$excludes") | sed 's#^#src/main/java/#')
{
  echo "-d $T/kotlin-classes"
  echo "-classpath $T/classes:$(cat $T/classpath.txt)"
  echo "-no-stdlib -no-reflect -jvm-target 17 -Xskip-metadata-version-check -nowarn"
  echo "-module-name migrate"
  [ -n "$ext" ] && echo "-Xplugin=$ext -P plugin:org.jetbrains.kotlin.android:package=com.albetix.migrate -P \"plugin:org.jetbrains.kotlin.android:variant=main;src/main/res\""
  echo "-Xnullability-annotations=@android.annotation:ignore"
  echo "-Xjava-source-roots=stubs/java,$GEN"
  echo "$sources"
} > $T/kotlinc.args
