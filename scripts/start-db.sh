#!/usr/bin/env bash
# Installs MariaDB (standing in as the MySQL server) when it is missing, starts it when it is not
# running, and loads src/main/resources/schema.sql. Run as root; running it again is harmless.
set -e
cd "$(dirname "$0")/.."
export PATH="$PATH:/usr/sbin:/sbin"
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
	service mariadb start
fi
mysql < src/main/resources/schema.sql
