#!/usr/bin/env bash
# Installs MariaDB if missing, starts it, and creates the database and user that the shipped
# settings (src/main/resources/PROPERTIES/db.fmt) name: database variks, user variks/variks.
set -e
if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mysqladmin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 1 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS variks;
CREATE USER IF NOT EXISTS 'variks'@'localhost' IDENTIFIED BY 'variks';
CREATE USER IF NOT EXISTS 'variks'@'127.0.0.1' IDENTIFIED BY 'variks';
GRANT ALL PRIVILEGES ON *.* TO 'variks'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'variks'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
