#!/usr/bin/env bash
# Starts MariaDB (scripts/db.sh), builds the jar if missing and starts the program in the current
# folder, where it writes its settings files. MODEM_PORT names the modem's serial port when it is
# not one the serial library finds by itself (e.g. the socat pseudo-terminal of stubs/ModemStub.java).
set -e
here="$(cd "$(dirname "$0")/.." && pwd)"
"$here/scripts/db.sh"
[ -f "$here/target/variks.jar" ] || (cd "$here" && mvn -q -B -DskipTests package)
exec java ${MODEM_PORT:+-Dgnu.io.rxtx.SerialPorts=$MODEM_PORT} -jar "$here/target/variks.jar"
