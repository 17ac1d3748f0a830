#!/bin/bash
# The start command: builds the app, then runs AppLauncher (src/test/java/.../AppLauncher.java),
# which starts the stand-in servers of stubs/ and hosts the app under Robolectric from its launcher
# intent, printing each screen it reaches and saving target/screens/N-Name.png.
# Maven options (e.g. -o) are passed on to Maven.
set -e
cd "$(dirname "$0")/.."
mvn -q -B "$@" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath
java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  com.privoto.likes.famous.fans.tiktok.booster.AppLauncher
