#!/bin/sh
# Unpacks the AAR dependencies (classes into target/classes) and compiles the app's resources
# together with theirs into target/resources.ap_ and the R classes (shared/android-build.md).
set -e
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES="$RES -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    PKGS="${PKGS:+$PKGS:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $RES ${PKGS:+--extra-packages $PKGS} \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
