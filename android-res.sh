#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs: target/aar-main.txt, target/aar-test.txt
# (':'-separated .aar paths written by dependency:build-classpath).
# 1. unzips every AAR to target/aar/<name>/; its classes.jar (+ libs/*.jar) are extracted into
#    target/classes (main AARs) or target/test-classes (test-only AARs) so they sit on the class path;
# 2. runs Debian's aapt over src/main/res + every AAR's res (+ src/main/assets) -> R.java (app +
#    library packages) and target/resources.ap_ ; 3. writes com/android/tools/test_config.properties
#    for Robolectric; 4. empties target/app-src, which the pom then fills from src/main/java.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: installing Debian's aapt and android-framework-res" >&2
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf "$T/aar" "$T/generated-sources/r" "$T/app-src"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

RES=() PKGS=()
unpack() {  # $1 = list file, $2 = where the classes go
  local f d j
  for f in $(tr ':' ' ' < "$1"); do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ "$2" = "$T/classes" ]; then
      if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes"
unpack "$T/aar-test.txt" "$T/test-classes"

# aapt v1 rejects some aapt2-era syntax in the AARs' merged values: <id name=x/> -> <item type="id" .../>;
# a format= on a framework attr inside <declare-styleable> reads to aapt v1 as redefining android:attr.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
  -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
# aapt v1 wants @+id/ on a forward reference to an id declared later in the same layout
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +

ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# R classes for the library packages, as empty subclasses of the app's R classes: the library
# bytecode's getstatic androidx/appcompat/R$attr.x resolves through the superclass.
APP=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
APP_R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
KINDS=$(sed -n 's/^    public static class \([a-z]*\) {$/\1/p' "$APP_R")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for k in $KINDS; do echo "    public static final class $k extends $APP.R.$k {}"; done
    echo "}"; } > "$T/generated-sources/r/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
