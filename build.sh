set -e
npm i --prefix . --no-save @capacitor/android@3.9.0
cap=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
for aar in target/lib/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d target/classes
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
  [ -d $dir/res ] && aapt2 compile --dir $dir/res -o $dir.zip
done
aapt2 compile --dir $cap/res -o target/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml target/*.zip target/lib/*.zip -A src/main/assets -A $cap/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:} -o target/app.ap_
javac -d target/classes -cp "target/classes:target/lib/*" $(find $cap/java target/gen -name '*.java')
mvn -q test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17 "$@"
