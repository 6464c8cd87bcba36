#!/usr/bin/env bash
# Compiles the Android resources with Debian's aapt (no Android SDK): unzips the AARs that
# maven-dependency-plugin listed, puts their classes on the class path, patches the few aapt2-only
# constructs in their res/, then writes R.java for every package, resources.ap_ and Robolectric's
# test_config.properties. Run by exec-maven-plugin in generate-sources; $1 is the project folder.
set -euo pipefail
base=${1:-.}
cd "$base"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
stamp=$T/res.stamp
if [ -f "$stamp" ] && [ -f $T/resources.ap_ ] && [ -z "$(find pom.xml build-res.sh $T/aar-list.txt src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi
mkdir -p $T/aar $T/classes $T/aar-test-classes $T/generated-sources/r
keep=" "
res_dirs=(-S src/main/res)
pkgs=()
while read -r line; do
  # group:artifact:aar:version:scope:/abs/path.aar
  IFS=: read -r g a type v scope path <<<"$(echo "$line" | sed 's/^ *//; s/ -- .*//')"
  [ "$type" = aar ] || continue
  dir=$T/aar/$g.$a-$v
  keep="$keep$g.$a-$v "
  if [ ! -d "$dir" ]; then
    unzip -qo "$path" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  dest=$T/classes; [ "$scope" = test ] && dest=$T/aar-test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ "$scope" = test ] && continue
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $T/aar-list.txt
for d in $T/aar/*/; do
  n=$(basename "$d"); [[ "$keep" == *" $n "* ]] || rm -rf "$d"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res_dirs[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
abs=$(pwd)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$abs/$T/resources.ap_
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_custom_package=com.example.youmna.arena
PROPS
touch "$stamp"
