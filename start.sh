#!/usr/bin/env bash
# Builds, starts the server stand-in on 127.0.0.1 and runs the app in its host (Robolectric).
# Usage: ./start.sh [commands-file]   (without a file, commands are read from standard input)
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
CP="target/classes:target/test-classes:target/monitor/classes.jar:$(cat target/classpath.txt)"
DATA="${SAFE_DATA:-target/server}"
PORT="${SAFE_PORT:-8443}"
mkdir -p "$DATA"
# a start beside a running one uses its server (and certificate) instead of starting another
if ! (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
    rm -f "$DATA/cert.pem"
    java -cp "$CP" server.SafeServer serve --port "$PORT" --data "$DATA" --cert-out "$DATA/cert.pem" &
    SERVER=$!
    trap 'kill $SERVER 2>/dev/null' EXIT
fi
while [ ! -s "$DATA/cert.pem" ]; do sleep 0.2; done
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=src/test/hosts -Dhost.cert="$DATA/cert.pem" \
    -Dhost.passkey="${SAFE_PASSKEY:-$DATA/passkey.json}" \
    ${1:+-Dhost.commands="$1"} org.junit.runner.JUnitCore host.AppHost
