#!/usr/bin/env bash
# The app's start: starts the MQTT broker (tools/broker.sh) unless it runs, then runs the launcher under Robolectric
# (src/test/java/com/garrilia/aviation/StartApp.kt) and prints what it shows.
set -e
cd "$(dirname "$0")/.."
tools/broker.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
