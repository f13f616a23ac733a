#!/bin/bash
# Starts the app, hosted by Robolectric, with its Parse backend (see README).
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt || exit 1
exec ./backend.sh java -Drobolectric.usePreinstrumentedJars=false -Djava.io.tmpdir=target/tmp \
	-cp "target/test-classes:target/classes:target/test-aar-classes:$(cat target/classpath.txt)" com.ixririo.earnmoney.StartApp
