#!/usr/bin/env bash
# Starts the server stand-in, then runs the app in Robolectric (the host here) from the manifest's
# launcher activity: host.AppHost prints each activity reached and saves a picture of each screen
# under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/server/Server.java --port 8089 --media stubs/server/media > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
