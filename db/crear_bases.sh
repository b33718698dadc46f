#!/bin/bash
# Instala (si falta) y arranca Firebird 3 de Debian, da a SYSDBA la clave DB_PASSWORD (masterkey
# por omision) y crea de nuevo INITOPEN.FDB y TRANSPORTES.FDB desde INITOPEN.sql y TRANSPORTES.sql.
# Las URL de Global (bases/real/empresa/*.FDB) llegan a ellas por alias de databases.conf.
set -e
cd "$(dirname "$0")"
DB_PASSWORD="${DB_PASSWORD:-masterkey}"
CONF=/etc/firebird/3.0
DATA=/var/lib/firebird/3.0/data

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq firebird3.0-server firebird3.0-utils >/dev/null
fi

pkill -x fbguard 2>/dev/null || true
pkill -x firebird 2>/dev/null || true
while pgrep -x firebird >/dev/null; do sleep 0.2; done

# Clave de SYSDBA, en la base de seguridad abierta sin servidor
echo "CREATE OR ALTER USER SYSDBA PASSWORD '$DB_PASSWORD' USING PLUGIN Srp;" |
    isql-fb -q -user SYSDBA /var/lib/firebird/3.0/system/security3.fdb
chown firebird:firebird /var/lib/firebird/3.0/system/security3.fdb

for BASE in INITOPEN TRANSPORTES; do
    grep -q "^bases/real/empresa/$BASE.FDB" $CONF/databases.conf ||
        echo "bases/real/empresa/$BASE.FDB = $DATA/$BASE.FDB" >> $CONF/databases.conf
    rm -f $DATA/$BASE.FDB
done

mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon -forever"
for i in $(seq 50); do
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 0.2
done

for BASE in INITOPEN TRANSPORTES; do
    (echo "CREATE DATABASE 'localhost:bases/real/empresa/$BASE.FDB' USER 'SYSDBA' PASSWORD '$DB_PASSWORD' DEFAULT CHARACTER SET UTF8;"
     cat $BASE.sql) | isql-fb -q -bail -ch UTF8
done
echo "Bases creadas: INITOPEN.FDB y TRANSPORTES.FDB"
