#!/usr/bin/env python3
"""Stand-in for the app's backend (https://m.fuelshop.example/), standard library only.

HTTPS server on 127.0.0.1:443. State is loaded from data.json at start and kept in memory:
logins, trade-password changes and purchases change later answers (the file is not rewritten).

Usage: server.py [--port N] [--cert PEM] [--key PEM] [--data JSON]
Env fallbacks: BACKEND_PORT, BACKEND_CERT, BACKEND_KEY, BACKEND_DATA.
Relative defaults are taken from the repo root (two levels above this file).
"""
import argparse, html, json, math, os, re, secrets, ssl, struct, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
LOCK = threading.Lock()
DB = {}       # the data file's content, changed in place
TOKENS = {}   # uid -> token of the latest login


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg


def need_int(p, key, default, minimum=1):
    raw = p.get(key, "").strip()
    if raw == "":
        return default
    try:
        value = int(raw)
    except ValueError:
        raise ApiError("9999", "参数%s格式错误" % key)
    if value < minimum:
        raise ApiError("9999", "参数%s超出范围" % key)
    return value


def money(x):
    return round(float(x), 2)


def paged(items, p):
    page_on, page_size = need_int(p, "pageOn", 1), need_int(p, "pageSize", 10)
    start = (page_on - 1) * page_size
    return {"page": {"rows": items[start:start + page_size], "pageOn": page_on, "pageSize": page_size,
                     "total": len(items), "totalPage": max(1, math.ceil(len(items) / page_size))}}


def pick(d, keys):
    return {k: d[k] for k in keys}


BANNER_KEYS = ("id", "title", "location", "imgUrl")
PRODUCT_KEYS = ("id", "name", "price", "months", "discount", "imgUrl", "type")


def find_product(p):
    pid = p.get("pid", "").strip()
    for prod in DB["products"]:
        if str(prod["id"]) == pid:
            return prod
    raise ApiError("1004", "产品不存在")


def auth(p):
    uid, token = p.get("uid", ""), p.get("token", "")
    if not uid or not token or TOKENS.get(uid) != token:
        raise ApiError("9998", "登录已失效，请重新登录")
    return next(u for u in DB["users"] if u["uid"] == uid)


# ---- endpoints: each takes the request's dict of strings and returns the "map" ----

def index(p):
    return {"banner": [pick(b, BANNER_KEYS) for b in DB["banners"]],
            "hostProduct": [pick(x, PRODUCT_KEYS) for x in DB["products"]]}


def urgent_notice(p):
    limit = need_int(p, "limit", 3, minimum=0)
    return {"urgentNotice": [pick(n, ("title", "arti_id")) for n in DB["notices"][:limit]]}


def product_list(p):
    return {"list": [pick(x, PRODUCT_KEYS) for x in DB["products"] if x["type"] == p.get("type", "")]}


def hot_list(p):
    page, rows = need_int(p, "page", 1), need_int(p, "rows", 6)
    items = DB["middleBanners"][(page - 1) * rows:page * rows]
    return {"middlebanner": [pick(m, ("title", "location", "imgUrl")) for m in items]}


def all_activity(p):
    status = p.get("status", "")
    return paged([a for a in DB["activities"] if not status or a["status"] == status], p)


def welfare_banners(p):
    return {"banner": [pick(b, BANNER_KEYS) for b in DB["welfareBanners"]]}


def message_list(p):
    return paged(DB["messages"], p)


def login(p):
    phone, password = p.get("phone", "").strip(), p.get("password", "")
    if not phone or not password:
        raise ApiError("1000", "请输入手机号和密码")
    user = next((u for u in DB["users"] if u["phone"] == phone and u["password"] == password), None)
    if user is None:
        raise ApiError("1001", "手机号或密码错误")
    TOKENS[user["uid"]] = secrets.token_hex(16)
    return {"uid": user["uid"], "phone": user["phone"], "token": TOKENS[user["uid"]]}


def product_detail(p):
    user, prod = auth(p), find_product(p)
    round_off = prod["surplusAmount"] <= prod["roundOffLimit"]
    return {"info": pick(prod, ("id", "fullName", "rate", "activityRate", "surplusAmount", "expireDate",
                                "increasAmount", "leastaAmount", "deadline")),
            "balance": user["balance"], "isRoundOff": round_off,
            "roundOffMoney": prod["roundOffMoney"] if round_off else 0,
            "couponList": [pick(c, ("id", "name", "amount", "minAmount")) for c in DB["coupons"]
                           if c["uid"] == user["uid"] and not c["used"]]}


def bank_card(p):
    card = auth(p).get("bankCard")
    if not card:
        return {}
    out = pick(card, ("bankId", "bankName", "singleQuotaJYT", "dayQuotaJYT"))
    out["bankNum"] = card["bankNum"][-4:]
    return out


def trade_pwd_state(p):
    user = auth(p)
    return {"mobilephone": user["phone"], "tpwdFlag": 1 if user.get("tradePwd") else 0}


def set_trade_pwd(p):
    user = auth(p)
    if not re.fullmatch(r"[0-9]{6}", p.get("tradePwd", "")):
        raise ApiError("1005", "交易密码必须为6位数字")
    user["tradePwd"] = p["tradePwd"]
    return {}


def invest(p):
    user, prod = auth(p), find_product(p)
    if not user.get("tradePwd"):
        raise ApiError("1006", "请先设置交易密码")
    if p.get("tradePwd", "") != user["tradePwd"]:
        raise ApiError("1002", "交易密码错误")
    try:
        amount = float(p.get("amount", ""))
    except ValueError:
        amount = float("nan")
    if not (math.isfinite(amount) and amount > 0 and round(amount, 2) == amount
            and prod["leastaAmount"] <= amount <= prod["surplusAmount"]):
        raise ApiError("1003", "投资金额有误")
    prod["surplusAmount"] = money(prod["surplusAmount"] - amount)
    if p.get("useBalance") == "1":
        user["balance"] = money(user["balance"] - min(user["balance"], amount))
    return {"surplusAmount": prod["surplusAmount"], "balance": user["balance"], "amount": amount}


API = {"/index/index.dos": index, "/index/urgentNotice.dos": urgent_notice,
       "/product/getPorductList.dos": product_list, "/shop/hotList.dos": hot_list,
       "/activity/getAllActivity.dos": all_activity, "/activity/bannerList.dos": welfare_banners,
       "/find/messageList.dos": message_list, "/user/login.dos": login,
       "/product/detail.dos": product_detail, "/member/bankCard.dos": bank_card,
       "/member/tradePwdState.dos": trade_pwd_state, "/member/setTradePwd.dos": set_trade_pwd,
       "/product/invest.dos": invest}

# ---- GET resources ----

def png(name, width=64, height=32):
    """A solid-colour PNG whose colour comes from the name."""
    rgb = zlib.crc32(name.encode()).to_bytes(4, "big")[1:]
    raw = (b"\x00" + rgb * width) * height

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def page(title, body, script=""):
    return ('<!DOCTYPE html><html><head><meta charset="utf-8">'
            '<meta name="viewport" content="width=device-width,initial-scale=1">'
            f'<title>{title}</title></head><body>{body}<script>{script}</script></body></html>')


def find_page():
    items = "".join(f"<li><b>{html.escape(m['title'])}</b> {html.escape(m['content'])}</li>" for m in DB["messages"][:5])
    return page("发现", f"<h3>发现</h3><ul>{items}</ul>",
                "if (window.findYou) { window.findYou.setActionBar(document.title); }")


def reset_trade_pwd_page():
    return page("找回交易密码", '<h3>找回交易密码</h3><form onsubmit="return false">'
                '<p>手机号 <input name="phone" type="tel"></p><p>验证码 <input name="code"></p>'
                '<p>新交易密码 <input name="tradePwd" type="password" maxlength="6"></p>'
                '<button>提交</button></form><p>请输入绑定手机号收到的验证码后设置新的6位数字交易密码。</p>')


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
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def params(self):
        """Headers (limit, version, channel), query string, then form or JSON body, as one dict of strings."""
        p = {k: self.headers[k] for k in ("limit", "version", "channel") if self.headers.get(k) is not None}
        p.update({k: v[-1] for k, v in parse_qs(urlsplit(self.path).query, keep_blank_values=True).items()})
        body = self.read_body().decode("utf-8", "replace")
        ctype = self.headers.get("Content-Type", "").lower()
        if "json" in ctype or (not ctype.startswith("application/x-www-form-urlencoded") and body.lstrip().startswith("{")):
            try:
                data = json.loads(body or "{}")
            except ValueError:
                raise ApiError("9999", "请求格式错误")
            if not isinstance(data, dict):
                raise ApiError("9999", "请求格式错误")
            for k, v in data.items():
                p[k] = ("" if v is None else v if isinstance(v, str) else json.dumps(v, ensure_ascii=False))
        else:
            p.update({k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()})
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
            self.fail(e.code, e.msg)
        except Exception as e:  # noqa: BLE001 - any bug becomes the app's "system error"
            self.log_error("error on %s: %r", path, e)
            self.fail("9999", "系统错误", 500)

    def do_GET(self):
        path = urlsplit(self.path).path
        image = re.fullmatch(r"/images/([A-Za-z0-9_.-]+)\.png", path)
        if path == "/index/advert.png" or image:
            return self.send(200, "image/png", png(image.group(1) if image else "advert"))
        pages = {"/find/index.html": find_page, "/member/resetTradePwd.html": reset_trade_pwd_page}
        if path in pages:
            with LOCK:
                text = pages[path]()
            return self.send(200, "text/html;charset=utf-8", text.encode())
        if path in API:
            return self.fail("405", "请使用POST请求", 405)
        self.fail("404", "接口不存在", 404)


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the fuel shop app's backend")
    ap.add_argument("--port", type=int, default=int(os.environ.get("BACKEND_PORT", 443)))
    ap.add_argument("--cert", default=os.environ.get("BACKEND_CERT", os.path.join(ROOT, ".backend/cert.pem")))
    ap.add_argument("--key", default=os.environ.get("BACKEND_KEY", os.path.join(ROOT, ".backend/key.pem")))
    ap.add_argument("--data", default=os.environ.get("BACKEND_DATA", os.path.join(ROOT, "stubs/backend/data.json")))
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as f:
        DB.update(json.load(f))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(args.cert, args.key)
    ThreadingHTTPServer.request_queue_size = 64
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    # handshake lazily in the handler thread, so one slow client cannot block accept()
    httpd.socket = ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    print("fuelshop stand-in listening on https://127.0.0.1:%d (data %s)" % (args.port, args.data), flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
