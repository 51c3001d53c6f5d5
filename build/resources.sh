#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that copy-dependencies put into target/aars,
# puts their classes on the class path (target/classes, test ones in target/test-classes), and lets
# Debian's aapt make R (app and libraries) and the resource package target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-unpacked" "$T/generated-sources/r"

unpack() { # aar, classes dir
  local aar=$1 out=$T/aar-unpacked/$(basename "$1" .aar)
  if [ ! -e "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    if [ -d "$out/res" ]; then
      # aapt v1 does not read these aapt2-only forms
      find "$out/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#\s+format="[^"]*"## if /<attr\b[^>]*name="android:/' {} +
      find "$out/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$out/.done"
  fi
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  return 0
}

RES_ARGS=() PKGS=()
for aar in "$T"/aars/main/*.aar; do
  unpack "$aar" "$T/classes"
  out=$T/aar-unpacked/$(basename "$aar" .aar)
  [ -d "$out/res" ] && RES_ARGS+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in "$T"/aars/test/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" -F "$T/resources.ap_"
