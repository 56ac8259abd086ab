#!/usr/bin/env bash
# Unpacks each AAR (app ones: classes into target/classes; test ones: into target/test-classes) and
# compiles the app's res with every AAR's res into target/android/resources.ap_ and the R classes.
# Called by pom.xml: aapt.sh <local repository> <app AAR path> <test AAR path>
set -eu
cd "$(dirname "$0")"
repo=$1; t=target; aars=$t/aars
mkdir -p $t/generated-sources/aapt $t/android $t/classes $t/test-classes
unpack() {
  for a in $(echo "$1" | tr ':' ' '); do
    n=$(dirname "$a"); n=${n#"$repo"/}; n=$(echo "$n" | tr '/' '.')
    mkdir -p "$aars/$n"; unzip -qo "$a" -d "$aars/$n"
    [ ! -f "$aars/$n/classes.jar" ] || unzip -qo "$aars/$n/classes.jar" -d "$2" -x 'META-INF/*'
    echo "$n"
  done
}
app=$(unpack "$2" $t/classes)
unpack "$3" $t/test-classes >/dev/null
res=(); pkgs=''
for n in $app; do
  d=$aars/$n
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs${pkgs:+:}$p"
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/aapt -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk -F $t/android/resources.ap_
