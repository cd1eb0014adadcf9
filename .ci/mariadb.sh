#!/bin/sh
# Starts or stops a private MariaDB server for the cmldb tool and its tests.
#   .ci/mariadb.sh start   new datadir under $TMPDIR, server on localhost at the port of
#                          src/main/resources/sql/cmldb.properties, database + user from
#                          there, schema sql/cmldb-schema.sql loaded
#   .ci/mariadb.sh stop    shuts the server down and removes its directory
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
SQL=$ROOT/src/main/resources/sql
prop() { sed -n "s/^$1=//p" "$SQL/cmldb.properties"; }
URL=$(prop url)
PORT=$(echo "$URL" | sed -n 's|^jdbc:mariadb://[^:/]*:\([0-9]*\)/.*|\1|p')
DB=$(echo "$URL" | sed 's|^jdbc:mariadb://[^/]*/\([^?]*\).*|\1|')
DBUSER=$(prop username)
DBPASS=$(prop password)
DIR=${TMPDIR:-/tmp}/cmldb-mariadb-$PORT
SOCK=$DIR/mysqld.sock
client() { mariadb --no-defaults -S "$SOCK" -u root "$@"; }

case "$1" in
start)
	if [ -e "$DIR" ]; then
		echo "$DIR exists: run '$0 stop' first" >&2
		exit 1
	fi
	USEROPT=
	[ "$(id -u)" = 0 ] && USEROPT=--user=root
	mkdir -p "$DIR"
	mariadb-install-db --no-defaults $USEROPT --datadir="$DIR/data" \
		--auth-root-authentication-method=normal --skip-test-db >"$DIR/install.log" 2>&1
	mariadbd --no-defaults $USEROPT --datadir="$DIR/data" --socket="$SOCK" \
		--pid-file="$DIR/mysqld.pid" --log-error="$DIR/error.log" \
		--bind-address=127.0.0.1 --port="$PORT" --character-set-server=utf8mb4 </dev/null >"$DIR/server.log" 2>&1 &
	i=0
	until mariadb-admin --no-defaults -S "$SOCK" -u root ping >/dev/null 2>&1; do
		i=$((i + 1))
		if [ $i -gt 60 ]; then
			cat "$DIR/error.log" >&2
			exit 1
		fi
		sleep 1
	done
	client <<SQL
CREATE DATABASE $DB CHARACTER SET utf8mb4;
CREATE USER '$DBUSER'@'localhost' IDENTIFIED BY '$DBPASS';
GRANT ALL ON $DB.* TO '$DBUSER'@'localhost';
GRANT SHUTDOWN ON *.* TO '$DBUSER'@'localhost';
SQL
	client "$DB" <"$SQL/cmldb-schema.sql"
	echo "MariaDB for cmldb runs on localhost:$PORT (directory $DIR)"
	;;
stop)
	if [ -S "$SOCK" ]; then
		mariadb-admin --no-defaults -S "$SOCK" -u root shutdown || true
	fi
	rm -rf "$DIR"
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
