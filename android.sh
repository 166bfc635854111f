# Unpacks the AARs, makes R and the resource package with aapt, and tells Robolectric where they are.
set -e
cd target
res= pkgs=
for aar in $(find aar -name '*.aar'); do
    dir=aar-x/${aar%.aar}
    python3 -m zipfile -e $aar $dir
    python3 -m zipfile -e $dir/classes.jar classes
    if [ -d $dir/res ]; then
        res="$res -S $dir/res"
        pkgs="$pkgs:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2)"
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    $PWD/../src/main/AndroidManifest.xml $PWD/resources.ap_ com.example.administrator.tsposappaklm \
    > test-classes/com/android/tools/test_config.properties
