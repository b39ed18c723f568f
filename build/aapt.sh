#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied (classes into target/classes, test-only ones into
# target/test-classes) and links the app's resources with theirs through Debian's aapt, writing an R
# class for the app and for every library package, plus the resource package Robolectric loads.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/generated-sources/aapt
mkdir -p $t/aar-x $t/generated-sources/aapt $t/aapt $t/classes $t/test-classes
res=(); pk=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for a in $t/aars-$kind/*/*.aar; do
    [ -f "$a" ] || continue
    x=$t/aar-x/$(basename "$a" .aar)
    mkdir -p $x && unzip -qo "$a" -d $x
    for j in $x/classes.jar $x/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' 'module-info.class' -d $out
    done
    if [ $kind = main ] && [ -d $x/res ] && [ -n "$(ls -A $x/res)" ]; then
      # aapt 1 reads neither <id/> elements nor android:lStar, nor formats on android: attributes.
      find $x/res -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
      find $x/res -path '*/color*/*.xml' -exec sed -i -e 's#android:lStar="[^"]*"##g' {} +
      res+=(-S $x/res)
      pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages $extra} \
  -J $t/generated-sources/aapt -F $t/aapt/resources.ap_
