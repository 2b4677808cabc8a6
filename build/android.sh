#!/usr/bin/env bash
# Called from the pom with the files of the project's dependencies (a path, ':' between). Unpacks
# each AAR among them into target/aar/<group>_<name> (classes.jar, res, manifest); puts the classes
# of the app's AARs into target/classes and those of the test AARs (androidx.test, which
# Robolectric brings) into target/test-classes, where the compilers and the tests see them; then
# has Debian's aapt package src/main/res, with the res of every app AAR, into the resource file
# that Robolectric reads (target/resources.ap_), and write the R classes of the app's package and
# of each AAR's package whose R does not stand in src/main/java (target/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$(tr : '\n' <<< "$1" | grep '\.aar$' || true)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
primary=(); secondary=(); packages=()
asm_cp=$(tr : '\n' <<< "$1" | grep -E '/org/ow2/asm/asm(-commons)?/[^/]*/asm(-commons)?-[0-9.]*\.jar$' | paste -sd: -)
unpack() { # aar, its folder, classes dir
  if [ ! -d "$2" ]; then
    mkdir -p "$2"
    unzip -qo "$1" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$2" 2>/dev/null || true
    # vlayout is served only on the old support library: its classes are moved onto androidx's names
    case $1 in */com/alibaba/android/vlayout/*)
      java -cp "$asm_cp" build/Remap.java "$2/classes.jar" "$2/classes-androidx.jar"
      mv "$2/classes-androidx.jar" "$2/classes.jar" ;;
    esac
    # META-INF comes along: kotlinc finds the AARs' top-level functions through its .kotlin_module files
    if [ -f "$2/classes.jar" ]; then unzip -qo "$2/classes.jar" -d "$3"; fi
  fi
}
for entry in $aars; do
  # one folder a group:artifact-version (two groups can have an AAR of the same file name)
  dir=target/aar/$(awk -F/ '{g=""; for (i=NF-3; i>1 && $i!="repository"; i--) g=$i (g=="" ? "" : "." g); print g "_" $(NF-2) "-" $(NF-1)}' <<< "$entry")
  case $entry in */androidx/test/*) unpack "$entry" "$dir" target/test-classes; continue ;; esac
  unpack "$entry" "$dir" target/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # the old support libraries' res only add what androidx lacks (build/resprep.py)
    case $dir in target/aar/com.android.support*|target/aar/android.arch*) secondary+=("$dir/res") ;; *) primary+=("$dir/res") ;; esac
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # a package whose R class stands in src/main/java keeps that one
    if [ -n "$package" ] && [ ! -f "src/main/java/${package//.//}/R.java" ]; then packages+=("$package"); fi
  fi
done
python3 build/resprep.py "${primary[@]}" -- "${secondary[@]}" >/dev/null
res_args=(-S src/main/res)
# the app's assets (fonts, animations) go into the resource file, where Robolectric's AssetManager finds them
if [ -d src/main/assets ]; then res_args+=(-A src/main/assets); fi
for res in "${primary[@]}" "${secondary[@]}"; do res_args+=(-S "$res"); done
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
