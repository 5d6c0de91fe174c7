#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks each AAR of target/aars-*.txt (written by maven-dependency-plugin, in resolution order),
# puts its classes on the class path (target/classes, or target/test-classes for test-only AARs)
# and compiles the app's resources with the AARs' by Debian's aapt into R.java and an .ap_ that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
}
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

list() { tr ':' '\n' < "$T/aars-$1.txt" | grep -v '^$' || true; }

# unpack AAR $1 once; prints its folder
unpack() {
  local pkg dir
  pkg=$(unzip -p "$1" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  dir="$T/aar/$pkg-$(basename "$1" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    touch "$dir/.done"
  fi
  echo "$dir"
}

# classes of AAR folder $1 into $2
classes() {
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

resdirs=(-S src/main/res)
packages=()
mains=" "
for aar in $(list main); do
  dir=$(unpack "$aar")
  mains+="$aar "
  classes "$dir" "$T/classes"
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)")
  fi
done
for aar in $(list test); do
  case "$mains" in *" $aar "*) continue ;; esac
  classes "$(unpack "$aar")" "$T/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${resdirs[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
