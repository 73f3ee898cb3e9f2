// Stand-in for the app's server (ApiConstant.WEB and SleepService.SOCKET_URL): keeps the stories
// written to it in memory, answers each read with one of them at random, and relays the chat.
const http = require('http');
const querystring = require('querystring');

const port = process.env.PORT || 1338;
const stories = [];

function answer(res, code, msg, data) {
  res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify({ code: code, msg: msg, data: data }));
}

const server = http.createServer((req, res) => {
  const path = req.url.split('?')[0];
  if (req.method === 'GET' && path === '/ctl/sleep/getStory') {
    if (stories.length === 0) return answer(res, 1, '还没有故事', null);
    return answer(res, 0, 'ok', stories[Math.floor(Math.random() * stories.length)]);
  }
  if (req.method === 'POST' && path === '/ctl/sleep/writeStory') {
    let body = '';
    req.setEncoding('utf8');
    req.on('data', (chunk) => { body += chunk; });
    req.on('end', () => {
      const form = querystring.parse(body);
      const content = (form.content || '').trim();
      if (!content) return answer(res, 2, '故事不能为空', null);
      stories.push({ story_id: stories.length + 1, user_id: form.userId || '', content: content });
      answer(res, 0, 'ok', null);
    });
    return;
  }
  res.writeHead(404);
  res.end();
});

// Each "send msg" goes on as "new message" to every other client: the sender shows its own at once.
const io = require('socket.io')(server);
io.on('connection', (socket) => {
  socket.on('send msg', (msg) => socket.broadcast.emit('new message', msg));
});

server.listen(port, '127.0.0.1', () => console.log('sleepbar server stand-in on port ' + port));
