#!/bin/bash
# The app's Parse backend: parse-server (npm) on PostgreSQL 15 (Debian), with the app id and
# server URL of src/main/res/values/strings.xml.
#   ./backend.sh install      installs what the project needs (Debian packages, npm modules)
#   ./backend.sh COMMAND...   starts what is not running, runs COMMAND, then stops what it started
cd "$(dirname "$0")"
setting() { sed -n "s|.*\"$1\">\(.*\)</string>.*|\1|p" src/main/res/values/strings.xml; }
APP_ID=$(setting parse_app_id)
URL=$(setting parse_server_url)
if [ "$1" = install ] || [ ! -d node_modules/parse-server ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
		|| ! command -v aapt pg_ctlcluster mvn curl > /dev/null; then
	apt-get update -q && apt-get install -y -q aapt android-framework-res postgresql maven curl && npm ci || exit 1
	[ "$1" = install ] && exit 0
fi
pids=()
if ! pg_lsclusters -h 15 main | grep -q online; then
	pg_ctlcluster 15 main start || exit 1
	pids=($(head -1 /var/lib/postgresql/15/main/postmaster.pid))
fi
su postgres -c "createuser earnmoney" 2> /dev/null
su postgres -c "createdb -O earnmoney earnmoney" 2> /dev/null
echo "ALTER ROLE earnmoney PASSWORD :'pw'" | su postgres -c "psql -q -v pw=earnmoney"
if ! curl -sf "${URL}health" > /dev/null; then
	mkdir -p logs
	node_modules/.bin/parse-server --appId "$APP_ID" --masterKey "$APP_ID-master" --port 1337 --serverURL "$URL" \
		--databaseURI postgres://earnmoney:earnmoney@localhost:5432/earnmoney --allowClientClassCreation true \
		> logs/parse-server.out 2>&1 &
	pids=($! "${pids[@]}")
	for i in $(seq 60); do curl -sf "${URL}health" > /dev/null && break; sleep 1; done
fi
"$@"
status=$?
[ ${#pids[@]} -eq 0 ] || kill "${pids[@]}"
exit $status
