#!/usr/bin/env bash
# Starts the app under Robolectric, as a phone would: MyApp, then the launcher SplashActivity (whose signature
# check refuses this unsigned build and ends the process). With one argument, guide or main, it starts behind the
# check: the splash's routing for a first run (guide) or a later one (main), then opens that screen, which runs the
# check again (the guide in its onCreate, the main screen in its default text tab) and ends there likewise. With text
# and a prompt it starts behind the text tab's check, at the generate call the tab makes once its checks pass (made
# with the result screen), then the loading and result screens on the stand-in backend, and writes
# target/screen-text.png.  Usage: ./start.sh [guide|main|text PROMPT]
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java -Xmx2g -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native -Dscreen="${1:-}" -Dprompt="${2:-}" \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore brarovel.ai.alledor.StartApp
