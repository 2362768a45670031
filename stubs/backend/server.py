#!/usr/bin/env python3
"""Stand-in for the app's backend, https://m.fuelshop.example/ on 127.0.0.1:443 (standard library only).
Answers from data.json; logins, trade passwords and purchases change only the copy in memory."""
import argparse, html, json, math, os, re, secrets, ssl, struct, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
LOCK = threading.Lock()
DB, TOKENS = {}, {}  # the data, changed in place; uid -> token of the latest login
API = {}  # path -> endpoint: the request's dict of strings -> the "map"
BANNER = ("id", "title", "location", "imgUrl")
PRODUCT = ("id", "name", "price", "months", "discount", "imgUrl", "type")


class ApiError(Exception):
    """A refusal: ApiError(errorCode, errorMsg)."""


def api(path):
    return lambda fn: API.setdefault(path, fn)


def need_int(p, key, default, minimum=1):
    raw = p.get(key, "").strip()
    try:
        value = int(raw) if raw else default
    except ValueError:
        raise ApiError("9999", "参数%s格式错误" % key)
    if value < minimum:
        raise ApiError("9999", "参数%s超出范围" % key)
    return value


def paged(items, p):
    on, size = need_int(p, "pageOn", 1), need_int(p, "pageSize", 10)
    return {"page": {"rows": items[(on - 1) * size:on * size], "pageOn": on, "pageSize": size,
                     "total": len(items), "totalPage": max(1, math.ceil(len(items) / size))}}


def pick(rows, *keys):
    return [{k: r[k] for k in keys} for r in rows]


def find_product(p):
    for prod in DB["products"]:
        if str(prod["id"]) == p.get("pid", "").strip():
            return prod
    raise ApiError("1004", "产品不存在")


def auth(p):
    uid, token = p.get("uid", ""), p.get("token", "")
    if not uid or not token or TOKENS.get(uid) != token:
        raise ApiError("9998", "登录已失效，请重新登录")
    return next(u for u in DB["users"] if u["uid"] == uid)


@api("/index/index.dos")
def index(p):
    return {"banner": pick(DB["banners"], *BANNER), "hostProduct": pick(DB["products"], *PRODUCT)}


@api("/index/urgentNotice.dos")
def urgent_notice(p):
    return {"urgentNotice": pick(DB["notices"][:need_int(p, "limit", 3, minimum=0)], "title", "arti_id")}


@api("/product/getPorductList.dos")
def product_list(p):
    return {"list": pick([x for x in DB["products"] if x["type"] == p.get("type", "")], *PRODUCT)}


@api("/shop/hotList.dos")
def hot_list(p):
    page, rows = need_int(p, "page", 1), need_int(p, "rows", 6)
    return {"middlebanner": pick(DB["middleBanners"][(page - 1) * rows:page * rows], "title", "location", "imgUrl")}


@api("/activity/getAllActivity.dos")
def all_activity(p):
    status = p.get("status", "")
    return paged([a for a in DB["activities"] if not status or a["status"] == status], p)


@api("/activity/bannerList.dos")
def welfare_banners(p):
    return {"banner": pick(DB["welfareBanners"], *BANNER)}


@api("/find/messageList.dos")
def message_list(p):
    return paged(DB["messages"], p)


@api("/user/login.dos")
def login(p):
    phone, password = p.get("phone", "").strip(), p.get("password", "")
    if not phone or not password:
        raise ApiError("1000", "请输入手机号和密码")
    for user in DB["users"]:
        if user["phone"] == phone and user["password"] == password:
            TOKENS[user["uid"]] = secrets.token_hex(16)
            return {"uid": user["uid"], "phone": phone, "token": TOKENS[user["uid"]]}
    raise ApiError("1001", "手机号或密码错误")


@api("/product/detail.dos")
def product_detail(p):
    user, prod = auth(p), find_product(p)
    round_off = prod["surplusAmount"] <= prod["roundOffLimit"]
    return {"info": pick([prod], "id", "fullName", "rate", "activityRate", "surplusAmount", "expireDate",
                         "increasAmount", "leastaAmount", "deadline")[0],
            "balance": user["balance"], "isRoundOff": round_off,
            "roundOffMoney": prod["roundOffMoney"] if round_off else 0,
            "couponList": pick([c for c in DB["coupons"] if c["uid"] == user["uid"] and not c["used"]],
                               "id", "name", "amount", "minAmount")}


@api("/member/bankCard.dos")
def bank_card(p):
    card = auth(p).get("bankCard")
    if not card:
        return {}
    return dict(pick([card], "bankId", "bankName", "singleQuotaJYT", "dayQuotaJYT")[0], bankNum=card["bankNum"][-4:])


@api("/member/tradePwdState.dos")
def trade_pwd_state(p):
    user = auth(p)
    return {"mobilephone": user["phone"], "tpwdFlag": 1 if user.get("tradePwd") else 0}


@api("/member/setTradePwd.dos")
def set_trade_pwd(p):
    user = auth(p)
    if not re.fullmatch(r"[0-9]{6}", p.get("tradePwd", "")):
        raise ApiError("1005", "交易密码必须为6位数字")
    user["tradePwd"] = p["tradePwd"]
    return {}


@api("/product/invest.dos")
def invest(p):
    user, prod = auth(p), find_product(p)
    if not user.get("tradePwd"):
        raise ApiError("1006", "请先设置交易密码")
    if p.get("tradePwd", "") != user["tradePwd"]:
        raise ApiError("1002", "交易密码错误")
    try:
        amount = float(p.get("amount", ""))
    except ValueError:
        amount = math.nan
    if not (math.isfinite(amount) and amount > 0 and round(amount, 2) == amount
            and prod["leastaAmount"] <= amount <= prod["surplusAmount"]):
        raise ApiError("1003", "投资金额有误")
    prod["surplusAmount"] = round(prod["surplusAmount"] - amount, 2)
    if p.get("useBalance") == "1":
        user["balance"] = round(float(user["balance"]) - min(user["balance"], amount), 2)
    return {"surplusAmount": prod["surplusAmount"], "balance": user["balance"], "amount": amount}


def png(name, w=64, h=32):
    """A solid-colour PNG, its colour taken from the name."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rgb = zlib.crc32(name.encode()).to_bytes(4, "big")[1:]
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\x00" + rgb * w) * h)) + chunk(b"IEND", b""))


def page(title, body, script=""):
    return ('<!DOCTYPE html><html><head><meta charset="utf-8">'
            '<meta name="viewport" content="width=device-width,initial-scale=1">'
            f'<title>{title}</title></head><body><h3>{title}</h3>{body}<script>{script}</script></body></html>')


PAGES = {
    "/find/index.html": lambda: page("发现", "<ul>%s</ul>" % "".join(
        f"<li><b>{html.escape(m['title'])}</b> {m['addTime']}</li>" for m in DB["messages"][:5]),
        "if (window.findYou) { window.findYou.setActionBar(document.title); }"),
    "/member/resetTradePwd.html": lambda: page("找回交易密码", '<form><p>手机号 <input name="phone"></p><p>验证码 '
                                               '<input name="code"></p><p>新交易密码 <input name="tradePwd"></p></form>'),
}


class Handler(BaseHTTPRequestHandler):
    server_version = "FuelshopStandIn/1.0"

    def send(self, status, ctype, body):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, obj, status=200):
        self.send(status, "application/json;charset=utf-8", json.dumps(obj, ensure_ascii=False).encode())

    def fail(self, code, msg, status=200):
        self.send_json({"success": False, "errorCode": code, "errorMsg": msg}, status)

    def read_body(self):
        if "chunked" not in self.headers.get("Transfer-Encoding", "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if not size:
                while self.rfile.readline().strip():  # trailers, up to the blank line
                    pass
                return data
            data += self.rfile.read(size)
            self.rfile.readline()

    def params(self):
        """Headers limit/version/channel, query, then form or JSON body, as one dict of strings."""
        p = {k: self.headers[k] for k in ("limit", "version", "channel") if k in self.headers}
        p.update((k, v[-1]) for k, v in parse_qs(urlsplit(self.path).query, keep_blank_values=True).items())
        body = self.read_body().decode("utf-8", "replace")
        ctype = self.headers.get("Content-Type", "").lower()
        if "json" in ctype or not ctype.startswith("application/x-www-form-urlencoded") and body.lstrip()[:1] == "{":
            try:
                data = json.loads(body or "{}")
            except ValueError:
                data = None
            if not isinstance(data, dict):
                raise ApiError("9999", "请求格式错误")
            for k, v in data.items():
                p[k] = "" if v is None else v if isinstance(v, str) else json.dumps(v, ensure_ascii=False)
        else:
            p.update((k, v[-1]) for k, v in parse_qs(body, keep_blank_values=True).items())
        return p

    def do_POST(self):
        path = urlsplit(self.path).path
        if path not in API:
            self.read_body()
            return self.fail("404", "接口不存在", 404)
        try:
            p = self.params()
            with LOCK:
                result = API[path](p)
            self.send_json({"success": True, "map": result})
        except ApiError as e:
            self.fail(*e.args)
        except Exception as e:  # any bug becomes the app's "system error"
            self.log_error("error on %s: %r", path, e)
            self.fail("9999", "系统错误", 500)

    def do_GET(self):
        path = urlsplit(self.path).path
        image = re.fullmatch(r"/images/([A-Za-z0-9_.-]+)\.png", path)
        if path == "/index/advert.png" or image:
            return self.send(200, "image/png", png(image.group(1) if image else "advert"))
        if path in PAGES:
            with LOCK:
                text = PAGES[path]()
            return self.send(200, "text/html;charset=utf-8", text.encode())
        if path in API:
            return self.fail("405", "请使用POST请求", 405)
        self.fail("404", "接口不存在", 404)


def main():
    ap = argparse.ArgumentParser(description=__doc__)
    ap.add_argument("--port", type=int, default=int(os.environ.get("BACKEND_PORT", 443)))
    for name, path in (("cert", ".backend/cert.pem"), ("key", ".backend/key.pem"), ("data", "stubs/backend/data.json")):
        ap.add_argument("--" + name, default=os.environ.get("BACKEND_" + name.upper(), os.path.join(ROOT, path)))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DB.update(json.load(f))
    for name, table in DB.items():
        if isinstance(table, dict):  # columns + rows
            DB[name] = [dict(zip(table["columns"], row)) for row in table["rows"]]
    # the running activities (status "1"), listed by title
    DB["activities"] = [{"id": i, "title": t, "status": "1"} for i, t in enumerate(DB["activities"], 1)]
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(args.cert, args.key)
    ThreadingHTTPServer.request_queue_size = 64
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    # handshake lazily in the handler thread, so one slow client cannot block accept()
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    print("listening on https://127.0.0.1:%d (data %s)" % (args.port, args.data), flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
