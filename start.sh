#!/usr/bin/env bash
# Starts the app under Robolectric, as a phone would: MyApp, then the launcher SplashActivity (whose signature
# check refuses this unsigned build and ends the process). With one argument, guide or main, it starts behind the
# check: the splash's routing for a first run (guide) or a later one (main), then prints that screen's views and
# writes target/screen-<name>.png.  Usage: ./start.sh [guide|main]
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java -Xmx2g -Drobolectric.usePreinstrumentedJars=false -Dscreen="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore brarovel.ai.alledor.StartApp
