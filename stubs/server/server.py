#!/usr/bin/env python3
"""Stand-in for the GIF maker app's backend (the real one can't be reached from here).

One program, Python 3 standard library only, with its state in memory: it registers users,
issues and checks SMS verify codes, logs users in (by password, SMS code or WeChat login code;
the session is a "token" cookie, also accepted as a "token" header or query parameter), binds
phones to users, keeps feedback and VIP orders (which stay unpaid: no payment is ever
confirmed), and serves the app's configuration, VIP cards, fonts, hot keywords and version info
from the JSON files in data/ beside it. Every answer is in the
app's BaseResp shape {"ret": "0", "msg": "", "data": ..., "devMsg": null} ("0" is success) and,
like any HTTP answer, carries a Date header, which the app's time sync reads from a plain
GET/HEAD of "/".

Usage: python3 stubs/server/server.py [--port 8011] [--host 127.0.0.1] [--offer-update] [--ad-delay HOURS]
--offer-update answers /app/info with the newer version in data/app_update.json, whose package
(a small stand-in file that does not install) it serves; without it no newer version is offered.
--ad-delay serves that many hours as ad_strategy's ad delay (data/configs.json has 0).
The app's BASE_URL path (/picture-edit) may be given in front of every endpoint, or left out.
Issued SMS codes are printed to stdout.
"""
import argparse
import datetime
import hashlib
import io
import json
import os
import random
import re
import secrets
import sys
import threading
import time
import zipfile
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_DIR = os.path.join(HERE, "data")
PREFIX = "/picture-edit"
SMS_CODE_TTL = 5 * 60
SMS_CODE_TRIES = 5
SMS_TYPES = {"1": "register", "2": "login", "3": "bind"}
PHONE_RE = re.compile(r"^1\d{10}$")
# A WeChat login code as the host's stand-in WeChat makes it (src/test/.../HostWeChat.java):
# "<openid>.<nonce>". WeChat's servers would exchange a code for the account's openid; this reads it.
WX_CODE_RE = re.compile(r"^(o[0-9A-Za-z_-]{27})\.[0-9a-f]{16}$")
# The merchant account that WeChat Pay orders are paid to: the app's WeChat AppId (BaseApplication's
# wxAppId), a merchant id, and the key that signs the pay parameters.
WX_APP_ID = "YOUR_WECHAT_APP_ID"
WX_MCH_ID = "1000000001"
WX_PAY_KEY = secrets.token_hex(16)
DATE_FMT = "%Y-%m-%d %H:%M:%S"
FONT_DIRS = ["/usr/share/fonts"]

# order status values as the app reads them (OrderStatusBean): 0 unknown / unpaid, 1 paid,
# 2 cancelled, 3 failed. Nothing here ever sets 1.
ORDER_UNPAID = 0


def now_text(ts=None):
    return datetime.datetime.fromtimestamp(ts if ts is not None else time.time()).strftime(DATE_FMT)


def load_json(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


class ApiError(Exception):
    def __init__(self, ret, msg, status=200):
        super().__init__(msg)
        self.ret = str(ret)
        self.msg = msg
        self.status = status


class State:
    """Users, sessions, verify codes, feedback and orders, kept in memory under one lock."""

    def __init__(self):
        self.lock = threading.Lock()
        self.users = {}          # id -> user dict
        self.by_phone = {}       # phone -> id
        self.by_openid = {}      # WeChat openid -> id
        self.sessions = {}       # token -> user id
        self.codes = {}          # (phone, type) -> [code, expires_at, wrong tries]
        self.feedback = []
        self.orders = {}         # id -> order dict
        self.next_user_id = 10001
        self.next_order_id = 900001

    # --- verify codes -------------------------------------------------------------------
    def issue_code(self, phone, code_type):
        code = "%06d" % random.SystemRandom().randint(0, 999999)
        with self.lock:
            self.codes[(phone, code_type)] = [code, time.time() + SMS_CODE_TTL, 0]
        return code

    def check_code(self, phone, code_type, code):
        """A code is good once, within its lifetime, for the phone and purpose it was sent for;
        after SMS_CODE_TRIES wrong tries it is dropped."""
        with self.lock:
            kept = self.codes.get((phone, code_type))
            if not kept or kept[1] < time.time():
                raise ApiError(1003, "验证码已失效，请重新获取")
            if kept[0] != code:
                kept[2] += 1
                if kept[2] >= SMS_CODE_TRIES:
                    del self.codes[(phone, code_type)]
                raise ApiError(1004, "验证码错误")
            del self.codes[(phone, code_type)]

    # --- users ----------------------------------------------------------------------------
    def create_user(self, phone, password, nick):
        with self.lock:
            if phone in self.by_phone:
                raise ApiError(1005, "该手机号已注册")
            user = self.add_user(phone, password, nick or ("用户" + phone[-4:]))
            self.by_phone[phone] = user["id"]
            return user

    def add_user(self, phone, password, nick):
        """A new user; the caller holds the lock."""
        uid = self.next_user_id
        self.next_user_id += 1
        user = {"id": uid, "phone": phone, "password": password, "nick": nick,
                "gender": 0, "icon": "", "regTime": now_text(), "vipExpireTs": None, "vipForever": False}
        self.users[uid] = user
        return user

    def wx_user(self, openid):
        """The user of a WeChat account, made on its first login: no phone, no password."""
        with self.lock:
            uid = self.by_openid.get(openid)
            if uid is None:
                uid = self.add_user(None, "", "微信用户" + openid[-4:])["id"]
                self.by_openid[openid] = uid
            return self.users[uid]

    def user_by_phone(self, phone):
        with self.lock:
            uid = self.by_phone.get(phone)
            return self.users.get(uid) if uid is not None else None

    def new_session(self, user):
        token = secrets.token_hex(16)
        with self.lock:
            self.sessions[token] = user["id"]
        return token

    def session_user(self, token):
        with self.lock:
            uid = self.sessions.get(token) if token else None
            return self.users.get(uid) if uid is not None else None

    def bind_phone(self, user, phone, password):
        with self.lock:
            other = self.by_phone.get(phone)
            if other is not None and other != user["id"]:
                raise ApiError(1006, "该手机号已绑定其他账号")
            if user.get("phone") and self.by_phone.get(user["phone"]) == user["id"]:
                del self.by_phone[user["phone"]]
            user["phone"] = phone
            if password:
                user["password"] = password
            self.by_phone[phone] = user["id"]

    # --- orders ---------------------------------------------------------------------------
    def create_order(self, user, card, pay_channel, app_pkg):
        with self.lock:
            oid = self.next_order_id
            self.next_order_id += 1
            order = {"appPkg": app_pkg, "costType": 1, "costValue": card["cost"], "effect": 0,
                     "goodId": str(card["id"]), "goodInfo": card["title"], "goodSource": 0, "id": oid,
                     "openOrderId": "", "orderTime": now_text(), "payChannel": pay_channel,
                     "payTime": "", "status": ORDER_UNPAID, "userId": user["id"]}
            self.orders[oid] = order
            return order

    def order_of(self, user, order_id):
        try:
            oid = int(order_id)
        except (TypeError, ValueError):
            raise ApiError(1010, "订单号无效")
        with self.lock:
            order = self.orders.get(oid)
        if order is None or order["userId"] != user["id"]:
            raise ApiError(1011, "订单不存在")
        return order

    def orders_of(self, user):
        with self.lock:
            mine = [o for o in self.orders.values() if o["userId"] == user["id"]]
        return sorted(mine, key=lambda o: o["id"], reverse=True)


STATE = State()
OPTIONS = argparse.Namespace(offer_update=False, ad_delay=None)
UPDATE_PACKAGE = "update/gifmaker-update.apk"


def update_package():
    """The newer version's package: a small zip, as an APK is, holding a note; it installs nothing."""
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        z.writestr("stand-in.txt", "GIF maker update from the backend stand-in (stubs/server); not an app.\n")
    return buf.getvalue()


def user_resp(user):
    """The user as the app's UserInfoResp; vipExpire is always a date (the app parses it)."""
    now = time.time()
    expire = user["vipExpireTs"]
    return {
        "id": user["id"],
        "gender": user["gender"],
        "displayNick": user["nick"],
        "icon": user["icon"],
        "phone": user["phone"],
        "regTime": user["regTime"],
        "serverTime": int(now * 1000),
        "vipExpire": now_text(expire) if expire else user["regTime"],
        "vipForever": user["vipForever"],
        "vipValid": bool(user["vipForever"] or (expire and expire > now)),
    }


def fill_base(value, base):
    """Replaces "{base}" in the data files' strings with this server's URL."""
    if isinstance(value, str):
        return value.replace("{base}", base)
    if isinstance(value, list):
        return [fill_base(v, base) for v in value]
    if isinstance(value, dict):
        return {k: fill_base(v, base) for k, v in value.items()}
    return value


class Handler(BaseHTTPRequestHandler):
    server_version = "GifMakerStub/1.0"
    protocol_version = "HTTP/1.1"

    # --- plumbing -------------------------------------------------------------------------
    def log_message(self, fmt, *args):
        sys.stdout.write("%s %s\n" % (self.log_date_time_string(), fmt % args))
        sys.stdout.flush()

    def base_url(self):
        host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
        return "http://%s%s" % (host, PREFIX)

    def read_params(self):
        parts = urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        body = {}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length > 0 else b""
        ctype = (self.headers.get("Content-Type") or "").lower()
        if raw:
            text = raw.decode("utf-8", "replace")
            if "json" in ctype or text.lstrip().startswith("{"):
                try:
                    parsed = json.loads(text)
                    if isinstance(parsed, dict):
                        body = {k: "" if v is None else str(v) for k, v in parsed.items()}
                except ValueError:
                    raise ApiError(400, "请求格式错误")
            else:
                body = {k: v[-1] for k, v in parse_qs(text, keep_blank_values=True).items()}
        params.update(body)
        return parts.path, params

    def token(self, params):
        cookie = SimpleCookie()
        try:
            cookie.load(self.headers.get("Cookie") or "")
        except Exception:
            pass
        if "token" in cookie:
            return cookie["token"].value
        return self.headers.get("token") or params.get("token")

    def require_user(self, params):
        user = STATE.session_user(self.token(params))
        if user is None:
            raise ApiError(401, "请先登录")
        return user

    def send_body(self, status, body, ctype, extra_headers=()):
        self.send_response(status)  # also sends the Date header
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for name, value in extra_headers:
            self.send_header(name, value)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def send_resp(self, data=None, ret="0", msg="", status=200, headers=()):
        payload = {"ret": str(ret), "msg": msg, "data": data, "devMsg": None}
        body = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_body(status, body, "application/json; charset=utf-8", headers)

    def session_cookie(self, token):
        return ("Set-Cookie", "token=%s; Path=/; Max-Age=2592000; HttpOnly" % token)

    # --- dispatch -------------------------------------------------------------------------
    def do_HEAD(self):
        self.handle_any()

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        try:
            path, params = self.read_params()
            if path.startswith(PREFIX + "/") or path == PREFIX:
                path = path[len(PREFIX):]
            path = "/" + path.strip("/")
            route = ROUTES.get(path)
            if route is None:
                if path.startswith("/files/"):
                    return self.serve_file(path[len("/files/"):])
                if path.startswith("/pay/"):
                    return self.pay_page(params)
                if path == "/":
                    return self.send_body(200, b"GifMaker stub server\n", "text/plain; charset=utf-8")
                return self.send_resp(None, 404, "接口不存在: " + path, status=404)
            route(self, params)
        except ApiError as e:
            self.send_resp(None, e.ret, e.msg, status=e.status)
        except Exception as e:  # keep serving after a bug in one handler
            self.log_message("error on %s: %r", self.path, e)
            self.send_resp(None, 500, "服务器错误", status=500)

    # --- app info and configuration ---------------------------------------------------------
    def app_info(self, params):
        info = load_json("app_update.json" if OPTIONS.offer_update else "app_info.json")
        self.send_resp(fill_base(info, self.base_url()))

    def app_config(self, params):
        config = load_json("app_config.json")
        # searchEngine and user_group travel as JSON text, as the app stores and parses them
        data = {k: v if isinstance(v, str) else json.dumps(v, ensure_ascii=False) for k, v in config.items()}
        self.send_resp(fill_base(data, self.base_url()))

    def get_exact(self, params):
        key = params.get("ckey", "")
        configs = load_json("configs.json")
        if OPTIONS.ad_delay is not None:
            configs["ad_strategy"]["notAudit"]["ad_delay"]["common"] = OPTIONS.ad_delay
        if key not in configs:
            raise ApiError(1001, "配置不存在: " + key)
        value = fill_base(configs[key], self.base_url())
        text = value if isinstance(value, str) else json.dumps(value, ensure_ascii=False)
        self.send_resp({"ckey": key, "val": text})

    def keyword_list(self, params):
        self.send_resp(load_json("keywords.json"))

    def font_list(self, params):
        self.send_resp(fill_base(load_json("fonts.json"), self.base_url()))

    def vip_card_list(self, params):
        self.send_resp(load_json("vip_cards.json"))

    # --- account ------------------------------------------------------------------------------
    def sms_code(self, params):
        phone = params.get("phone", "")
        code_type = params.get("type", "")
        if not PHONE_RE.match(phone):
            raise ApiError(1002, "手机号格式错误")
        if code_type not in SMS_TYPES:
            raise ApiError(1002, "验证码类型错误")
        if code_type == "1" and STATE.user_by_phone(phone):
            raise ApiError(1005, "该手机号已注册")
        code = STATE.issue_code(phone, code_type)
        print("SMS code for %s (%s): %s" % (phone, SMS_TYPES[code_type], code), flush=True)
        self.send_resp(None, msg="验证码已发送")

    def register(self, params):
        phone = params.get("phone", "")
        password = params.get("password", "")
        if not PHONE_RE.match(phone):
            raise ApiError(1002, "手机号格式错误")
        if len(password) < 6:
            raise ApiError(1007, "密码至少6位")
        STATE.check_code(phone, "1", params.get("code", ""))
        user = STATE.create_user(phone, password, params.get("nickName", ""))
        self.send_resp(user_resp(user), msg="注册成功")

    def login_by_password(self, params):
        user = STATE.user_by_phone(params.get("phone", ""))
        if user is None or not user["password"] or user["password"] != params.get("password", ""):
            raise ApiError(1008, "手机号或密码错误")
        self.send_resp(user_resp(user), headers=[self.session_cookie(STATE.new_session(user))])

    def login_by_code(self, params):
        phone = params.get("phone", "")
        if not PHONE_RE.match(phone):
            raise ApiError(1002, "手机号格式错误")
        STATE.check_code(phone, "2", params.get("code", ""))
        user = STATE.user_by_phone(phone)
        if user is None:
            # a first SMS login registers the phone, without a password
            user = STATE.create_user(phone, "", "")
        self.send_resp(user_resp(user), headers=[self.session_cookie(STATE.new_session(user))])

    def login_by_wx(self, params):
        match = WX_CODE_RE.match(params.get("code", ""))
        if match is None:
            raise ApiError(1009, "微信授权失败")
        user = STATE.wx_user(match.group(1))
        self.send_resp(user_resp(user), headers=[self.session_cookie(STATE.new_session(user))])

    def get_user(self, params):
        self.send_resp(user_resp(self.require_user(params)))

    def bind_phone(self, params):
        user = self.require_user(params)
        phone = params.get("phone", "")
        if not PHONE_RE.match(phone):
            raise ApiError(1002, "手机号格式错误")
        STATE.check_code(phone, "3", params.get("code", ""))
        STATE.bind_phone(user, phone, params.get("password", ""))
        self.send_resp(user_resp(user))

    def feedback_save(self, params):
        content = params.get("content", "").strip()
        if not content:
            raise ApiError(1012, "反馈内容不能为空")
        user = STATE.session_user(self.token(params))
        with STATE.lock:
            STATE.feedback.append({"content": content, "contactUs": params.get("contactUs", ""),
                                   "userId": user["id"] if user else None, "time": now_text()})
        self.send_resp(None, msg="感谢您的反馈")

    # --- VIP orders (they stay unpaid) ---------------------------------------------------------
    def prepay_code(self, order):
        """What the client needs to start paying: WeChat parameters and an Alipay page URL.
        Neither can complete a payment, so the order stays unpaid."""
        wx = {"appid": WX_APP_ID, "noncestr": secrets.token_hex(8), "package": "Sign=WXPay", "partnerid": WX_MCH_ID,
              "prepayid": "stub%d" % order["id"], "timestamp": str(int(time.time()))}
        signed = "&".join("%s=%s" % (k, wx[k]) for k in sorted(wx)) + "&key=" + WX_PAY_KEY
        wx["sign"] = hashlib.md5(signed.encode("utf-8")).hexdigest().upper()
        return {"clientPayInfo": json.dumps(wx), "code": "%s/pay/alipay?orderId=%d" % (self.base_url(), order["id"]),
                "payChannel": order["payChannel"]}

    def buy_vip(self, params):
        user = self.require_user(params)
        try:
            pay_channel = int(params.get("payChannel", ""))
        except ValueError:
            raise ApiError(1013, "支付方式错误")
        vip_id = params.get("vipId", "")
        card = next((c for c in load_json("vip_cards.json") if str(c["id"]) == vip_id), None)
        if card is None:
            raise ApiError(1014, "会员卡不存在")
        order = STATE.create_order(user, card, pay_channel, self.headers.get("packageName") or card.get("appPkg", ""))
        self.send_resp({"order": order, "prepayCode": self.prepay_code(order)})

    def repay(self, params):
        order = STATE.order_of(self.require_user(params), params.get("orderId"))
        if order["status"] != ORDER_UNPAID:
            raise ApiError(1015, "订单状态不支持重新支付")
        self.send_resp({"order": order, "prepayCode": self.prepay_code(order)})

    def get_order(self, params):
        self.send_resp(STATE.order_of(self.require_user(params), params.get("orderId")))

    def order_list(self, params):
        user = self.require_user(params)
        try:
            current = max(1, int(params.get("current", "1")))
            size = max(1, int(params.get("size", "30")))
        except ValueError:
            raise ApiError(1016, "分页参数错误")
        orders = STATE.orders_of(user)
        total = len(orders)
        pages = (total + size - 1) // size
        records = orders[(current - 1) * size: current * size]
        self.send_resp({"records": records, "current": current, "pages": pages, "size": size, "total": total})

    def pay_page(self, params):
        body = ("<html><head><meta charset='utf-8'><title>支付</title></head><body>"
                "<p>订单 %s：此测试服务器不能完成支付，订单保持未支付。</p></body></html>"
                % re.sub(r"[^0-9]", "", params.get("orderId", ""))).encode("utf-8")
        self.send_body(200, body, "text/html; charset=utf-8")

    # --- files (font downloads) ------------------------------------------------------------------
    def serve_file(self, rel):
        rel = os.path.normpath(rel)
        if OPTIONS.offer_update and rel == os.path.normpath(UPDATE_PACKAGE):
            return self.send_body(200, update_package(), "application/vnd.android.package-archive")
        if rel.startswith("..") or os.path.isabs(rel):
            raise ApiError(404, "文件不存在", status=404)
        path = os.path.join(DATA_DIR, "files", rel)
        if not os.path.isfile(path) and rel.startswith("fonts" + os.sep):
            path = find_system_font(os.path.basename(rel)) or path
        if not os.path.isfile(path):
            raise ApiError(404, "文件不存在", status=404)
        with open(path, "rb") as f:
            body = f.read()
        ctype = "font/ttf" if path.lower().endswith(".ttf") else "application/octet-stream"
        self.send_body(200, body, ctype)


def find_system_font(name):
    """A font file missing from data/files/fonts is looked up by name in the system's fonts."""
    for root in FONT_DIRS:
        for folder, _, files in os.walk(root):
            if name in files:
                return os.path.join(folder, name)
    return None


ROUTES = {
    "/app/info": Handler.app_info,
    "/app/config": Handler.app_config,
    "/app/getExact": Handler.get_exact,
    "/keyword/list": Handler.keyword_list,
    "/font/list": Handler.font_list,
    "/vip-card/vip_card_list": Handler.vip_card_list,
    "/sms/code_by_type": Handler.sms_code,
    "/sso_new/regist": Handler.register,
    "/sso_new/loginByPassword": Handler.login_by_password,
    "/sso_new/loginByVerifyCode": Handler.login_by_code,
    "/sso_new/loginByWx": Handler.login_by_wx,
    "/sso_new/get_user": Handler.get_user,
    "/sso_new/bind_phone": Handler.bind_phone,
    "/feedback/save": Handler.feedback_save,
    "/order/buy_vip": Handler.buy_vip,
    "/order/repay": Handler.repay,
    "/order/check_order_pay": Handler.get_order,
    "/order/get_order": Handler.get_order,
    "/order/order_list": Handler.order_list,
}


def main():
    parser = argparse.ArgumentParser(description="Stand-in backend for the GIF maker app")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8011)
    parser.add_argument("--offer-update", action="store_true", help="offer the newer version in data/app_update.json")
    parser.add_argument("--ad-delay", type=int, help="hours of ad delay to serve in ad_strategy (default: as in data/configs.json)")
    args = parser.parse_args()
    OPTIONS.offer_update = args.offer_update
    OPTIONS.ad_delay = args.ad_delay
    httpd = ThreadingHTTPServer((args.host, args.port), Handler)
    httpd.daemon_threads = True
    print("GifMaker stub server on http://%s:%d%s" % (args.host, httpd.server_address[1], PREFIX), flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
