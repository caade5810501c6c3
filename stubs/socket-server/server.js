// Stand-in for the tracking socket.io server: listens on 127.0.0.1 (port argv[2], default 3000; 0 picks one) and prints each onNewLocation.
const server = require("http").createServer();
require("socket.io")(server).on("connection", (socket) => {
  console.log("connected " + socket.id);
  socket.on("onNewLocation", (payload) => console.log("onNewLocation " + JSON.stringify(payload)));
});
server.listen(Number(process.argv[2] || 3000), "127.0.0.1", () => console.log("listening " + server.address().port));
