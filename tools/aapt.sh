#!/bin/bash
# Run from the pom (generate-sources), after dependency:copy-dependencies put the AARs in target/aars.
# Unzips each AAR, puts its classes.jar + libs/*.jar into target/classes, links src/main/res,
# stubs/res and every AAR's res with aapt (v1) into R.java (app + each AAR package) and the
# resource apk Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
T=$PWD/target
RES=(-S src/main/res -S stubs/res)
PKGS=com.yang.base
mkdir -p $T/classes $T/generated-sources/aapt $T/test-classes/com/android/tools
for a in $T/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && PKGS=${PKGS:+$PKGS:}$p
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${ASSETS[@]}" \
  -I $FW \
  "${RES[@]}" --extra-packages "$PKGS" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelronix.kuangjia
PROPS
