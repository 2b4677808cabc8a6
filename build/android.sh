#!/usr/bin/env bash
# Called from the pom with the files of the project's dependencies (a path, ':' between). Unpacks each AAR among them into target/aar/<name> (classes.jar,
# res, manifest); puts the classes of the app's AARs into target/classes and those of the test
# AARs (androidx.test, which Robolectric brings) into target/test-classes, where the compilers and
# the tests see them; then has aapt package src/main/res, with the res of every app AAR, into the
# resource file that Robolectric reads (target/resources.ap_), and write the R classes of the
# app's package and of each AAR's package (target/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$(tr : '\n' <<< "$1" | grep '\.aar$' || true)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
res_args=(-S src/main/res)
packages=()
unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2"; fi
  fi
}
for entry in $aars; do
  case $entry in */androidx/test/*) unpack "$entry" target/test-classes; continue ;; esac
  unpack "$entry" target/classes
  dir=target/aar/$(basename "$entry" .aar)
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -f "$dir/AndroidManifest.xml" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
done
extra=$( (printf '%s\n' "${packages[@]}" | grep -v '^$' || true) | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/resources.ap_
# Robolectric finds the manifest and the resource file through this file on the test class path.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.taobao.movie.android
PROPS
