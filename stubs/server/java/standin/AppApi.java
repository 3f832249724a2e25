/*
 * Part of the stand-in backend server (stubs/server): users and login, the profile, uploads,
 * start info, the mine tab's icons, messages, feedback, games, and the pages, icons and downloads
 * that the catalogue's URLs point at.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.Call.map;
import static standin.Catalogue.n;
import static standin.Catalogue.s;

final class AppApi {
    private AppApi() {
    }

    static Object sms(Call c) {
        String mobile = c.required("mobile", "请输入手机号");
        // Only 11 digits starting with 1 pass: 13800000000 matches, while the ten-digit 1380000000
        // is refused with code 0.
        if (!mobile.matches("1\\d{10}")) {
            throw new Call.Refusal(0, "手机号格式不正确");
        }
        c.store.issueSms(mobile);
        return null;
    }

    static Object quickLogin(Call c) {
        String mobile = c.required("mobile", "请输入手机号");
        // The code is spent before any account lookup, so a wrong code never registers anyone; an
        // unknown number is then registered with the inviter code and logged in like an existing
        // account.
        if (!c.store.useSms(mobile, c.str("smsCode"))) {
            throw new Call.Refusal(0, "验证码错误或已失效");
        }
        Store.User u = c.store.byMobile(mobile);
        if (u == null) {
            u = c.store.register(mobile, inviter(c));
        }
        return login(c, u);
    }

    /**
     * Logs in the account bound to the openid; or, with mobile and smsCode, binds the phone's
     * account (made if new) to the openid and logs it in; else answers 10101 (bind a phone first).
     */
    static Object wxLogin(Call c) {
        String openid = c.required("openid", "授权信息缺失");
        // An openid that is already bound logs in at once, with no SMS check.
        Store.User u = c.store.byOpenid(openid);
        if (u != null) {
            return login(c, u);
        }
        String mobile = c.str("mobile");
        if (mobile == null || mobile.trim().isEmpty()) {
            throw new Call.Refusal(10101, "请先绑定手机号");
        }
        mobile = mobile.trim();
        if (!c.store.useSms(mobile, c.str("smsCode"))) {
            throw new Call.Refusal(0, "验证码错误或已失效");
        }
        u = c.store.byMobile(mobile);
        // A phone account that already holds an openid is refused; one without an openid gets this
        // openid bound below.
        if (u != null && u.openid != null) {
            throw new Call.Refusal(0, "该手机号已绑定其他账号");
        }
        // Only a newly registered account takes nickname, avatar and sex from the request: an
        // empty nickname keeps the one register gave, and a missing avatar or sex becomes "" or
        // SECRET.
        if (u == null) {
            u = c.store.register(mobile, inviter(c));
            String nickname = c.str("nickname");
            u.nickname = nickname == null || nickname.isEmpty() ? u.nickname : nickname;
            u.avatar = c.str("avatar") == null ? "" : c.str("avatar");
            u.sex = c.str("sex") == null ? "SECRET" : c.str("sex");
        }
        c.store.bindOpenid(u, openid);
        return login(c, u);
    }

    /** The invite code sent, when it is some user's. */
    private static String inviter(Call c) {
        String code = c.str("inviteCode");
        // The code is trimmed before the lookup, so " AB12 " counts when AB12 is some user's code;
        // a missing or unknown code gives "" rather than null.
        return code != null && c.store.byInviteCode(code.trim()) != null ? code.trim() : "";
    }

    private static Object login(Call c, Store.User u) {
        // Every login mints a new token through the Store and answers it with the user's id.
        return map("token", c.store.newToken(u), "userId", u.id);
    }

    static Object basic(Call c) {
        return userInfo(c.user());
    }

    static Object editBasic(Call c) {
        Store.User u = c.account();
        String nickName = c.str("nickName");
        String avatar = c.str("avatar");
        String sex = c.str("sex");
        // Every check runs before any field changes, so a bad sex also leaves a valid nickname
        // unapplied; a field left out keeps its value, and the 1 to 20 limit is counted on the
        // trimmed nickname, which is what gets stored.
        if (nickName == null && avatar == null && sex == null) {
            throw new Call.Refusal(0, "没有要修改的内容");
        }
        if (nickName != null && (nickName.trim().isEmpty() || nickName.trim().length() > 20)) {
            throw new Call.Refusal(0, "昵称须为1到20个字");
        }
        if (sex != null && !Arrays.asList("MAN", "WOMAN", "SECRET").contains(sex)) {
            throw new Call.Refusal(0, "性别不正确");
        }
        u.nickname = nickName == null ? u.nickname : nickName.trim();
        u.avatar = avatar == null ? u.avatar : avatar;
        u.sex = sex == null ? u.sex : sex;
        return userInfo(u);
    }

    static Object bindWx(Call c) {
        Store.User u = c.account();
        String openid = c.required("openid", "授权信息缺失");
        Store.User other = c.store.byOpenid(openid);
        // The openid must be free or already this user's, and the user must have no openid or this
        // same one, so binding the same pair again passes both checks.
        if (other != null && other != u) {
            throw new Call.Refusal(0, "该微信已绑定其他账号");
        }
        if (u.openid != null && !u.openid.equals(openid)) {
            throw new Call.Refusal(0, "已绑定其他微信");
        }
        c.store.bindOpenid(u, openid);
        return userInfo(u);
    }

    static Object updateReal(Call c) {
        Store.User u = c.account();
        // The name is read from the query string; realNum counts changes, so the first two pass (0
        // and 1) and the third is refused once it reaches 2, while realAuth in userInfo reads true
        // from the first change on.
        String name = c.query("realName");
        if (name == null || name.trim().isEmpty()) {
            throw new Call.Refusal(0, "请输入真实姓名");
        }
        if (u.realNum >= 2) {
            throw new Call.Refusal(0, "实名认证修改次数已用完");
        }
        u.realName = name.trim();
        u.realNum++;
        return userInfo(u);
    }

    static Map<String, Object> userInfo(Store.User u) {
        // Income counts only the TASK, VIDEO, SIGN and ACTIVITY kinds; paidOut adds every
        // withdrawal past WAIT_AUDIT, so with 1.00 pending and 2.50 paid it is 2.50. Flags and
        // numbers are sent as strings, e.g. guest as "true" or "false".
        long income = u.income(null, "TASK", "VIDEO", "SIGN", "ACTIVITY");
        BigDecimal paidOut = BigDecimal.ZERO;
        for (Store.Withdrawal w : u.withdrawals) {
            paidOut = "WAIT_AUDIT".equals(w.status) ? paidOut : paidOut.add(w.cash);
        }
        return map("alipayAuth", "false", "avatar", u.avatar, "exchangeSuccessCashYuan", Store.yuan(paidOut),
                "inviteCode", u.inviteCode, "nickname", u.nickname, "realAuth", String.valueOf(u.realNum > 0),
                "sex", u.sex, "tempUser", String.valueOf(u.guest), "totalGoldCoinYuan", String.valueOf(u.balance()),
                "wxAuth", String.valueOf(u.openid != null), "cumulativeGoldCoinYuan", String.valueOf(income),
                "mobile", u.mobile, "realNum", String.valueOf(u.realNum), "realName", u.realName);
    }

    /** Stores the multipart part named "file" and answers the URL that serves it back. */
    static Object upload(Call c) {
        c.account();
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new Call.Refusal(0, "请选择文件");
        }
        // The boundary is the rest of the header after "boundary=" (nine characters), unquoted and
        // prefixed with "--" to match the delimiter lines: boundary=abc gives --abc.
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = c.body;
        // Each part runs from one delimiter to the next, its headers ending at the first blank
        // line after its delimiter; the walk stops when no next delimiter follows or the blank
        // line lies beyond it.
        for (int at = indexOf(body, boundary, 0); at >= 0; ) {
            int next = indexOf(body, boundary, at + boundary.length);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                int f = head.indexOf("filename=\"");
                // The stored id is a 12-character random prefix, a hyphen and the file name cut to
                // letters, digits, dots, underscores and hyphens ("my pic.png" becomes
                // "my_pic.png"), or "file" when no filename is given.
                String name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                        + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                // The content begins after the four bytes of the blank line and ends two bytes
                // before the next delimiter, dropping the CRLF that precedes it.
                c.store.files.put(id, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                return map("src", c.base + "api/system/file/" + id);
            }
            at = next;
        }
        throw new Call.Refusal(0, "请选择文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        // Plain byte-by-byte search for the first match at or after from (a negative from starts
        // at 0); -1 when there is none, also when the needle is longer than what is left.
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Object file(Call c) {
        byte[] bytes = c.store.files.get(c.param("id"));
        // The id also picks the content type, since upload kept the file name and its extension at
        // the end of the id.
        return bytes == null ? notFound() : new StandInServer.Raw(200, mime(c.param("id")), bytes);
    }

    static Object start(Call c) {
        JsonObject start = c.store.cat.obj("start");
        JsonObject pages = start.getAsJsonObject("pages");
        Store.User u = c.store.byToken(c.header("token"));
        int[] mine = version(c.header("appVersion"));
        JsonObject newest = null;
        boolean force = false;
        // Only versions newer than the appVersion header count: newest is the highest of them, and
        // force is set when any of them is marked force, even one below newest. With app 1.2 and
        // catalogue 1.3 (forced) and 1.10 (not forced), the answer offers 1.10 with forceUpdate
        // true; an unreadable appVersion offers nothing.
        for (JsonObject v : c.store.cat.versions()) {
            if (mine != null && compare(version(s(v, "versionName")), mine) > 0) {
                force |= v.get("force").getAsBoolean();
                newest = newest == null || compare(version(s(v, "versionName")), version(s(newest, "versionName"))) > 0 ? v : newest;
            }
        }
        // The invitation URL gets ?code= with the user's invite code only for a logged-in user who
        // is not a guest.
        return map("csjWeight", n(start, "csjWeight"), "ylhWeight", n(start, "ylhWeight"),
                "downloadUrl", newest == null ? null : c.base + "download/qwxk-" + s(newest, "versionName") + ".apk",
                "existsUpdate", String.valueOf(newest != null), "forceUpdate", String.valueOf(force),
                "newAppVersion", newest == null ? null : s(newest, "versionName"),
                "wxAppId", s(start, "wxAppId"), "adEnable", s(start, "adEnable"),
                "userAgreement", c.url(s(pages, "userAgreement")),
                "userPrivacyStatement", c.url(s(pages, "userPrivacyStatement")),
                "problem", c.url(s(pages, "problem")), "makeGoldCoinProblem", c.url(s(pages, "makeGoldCoinProblem")),
                "invitationUrl", c.url(s(pages, "invitationUrl")) + (u == null || u.guest ? "" : "?code=" + u.inviteCode));
    }

    /** "1.2.3" as numbers, or null when it is not such a version (e.g. "null"). */
    static int[] version(String v) {
        // Spaces around the version are allowed; "1.2." or "v1" give null.
        if (v == null || !v.trim().matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        String[] p = v.trim().split("\\.");
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            out[i] = Integer.parseInt(p[i]);
        }
        return out;
    }

    static int compare(int[] a, int[] b) {
        // A missing part counts as 0, so 1.2 equals 1.2.0, and 1.10 beats 1.9 because 10 - 9 = 1;
        // the first nonzero difference is the answer.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = (i < a.length ? a[i] : 0) - (i < b.length ? b[i] : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static Object mineIcons(Call c) {
        return map("itemList", tiles(c, Catalogue.list(c.store.cat.main, "mineIcons")));
    }

    /** Catalogue tiles (title, dataSrc, dataId, icon) with their URLs made absolute. */
    static List<Map<String, Object>> tiles(Call c, List<JsonObject> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : items) {
            // dataSrc passes as stored, while dataId and icon are made absolute through c.url.
            out.add(map("title", s(t, "title"), "dataSrc", s(t, "dataSrc"), "dataId", c.url(s(t, "dataId")),
                    "icon", c.url(s(t, "icon"))));
        }
        return out;
    }

    static Object announcements(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Announcements keep the catalogue's order and are sent as stored.
        for (JsonObject a : Catalogue.list(c.store.cat.main, "announcements")) {
            out.add(map("title", s(a, "title"), "content", s(a, "content"), "createDate", s(a, "createDate")));
        }
        return out;
    }

    /** A notice for each of the user's withdrawals, newest first. */
    static Object exchangeInform(Call c) {
        Store.User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Withdrawal w : u.withdrawals) {
            // Type WX takes the first channel label and any other type the second; each notice is
            // put at index 0, which reverses the stored order of the withdrawals.
            String date = w.time.format(Store.TIME);
            String to = "WX".equals(w.type) ? "微信" : "支付宝";
            out.add(0, map("title", "WAIT_AUDIT".equals(w.status) ? "提现申请已提交" : "提现已到账",
                    "content", "您于" + date + "申请提现" + Store.yuan(w.cash) + "元到" + to
                            + ("WAIT_AUDIT".equals(w.status) ? "，正在审核中。" : "，已到账。"),
                    "createDate", date));
        }
        return out;
    }

    static Object feedback(Call c) {
        Store.User u = c.user();
        String content = c.required("content", "请输入反馈内容");
        // The feedback is kept in the Store as "id: content" and also printed to standard output.
        c.store.feedback.add(u.id + ": " + content);
        System.out.println("Feedback from user " + u.id + ": " + content);
        return null;
    }

    static Object games(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : Catalogue.list(c.store.cat.main, "games")) {
            // name and pv pass as stored; icon and url are made absolute through c.url.
            out.add(map("name", s(g, "name"), "pv", s(g, "pv"), "icon", c.url(s(g, "icon")), "url", c.url(s(g, "url"))));
        }
        return out;
    }

    /** A catalogue page as plain HTML; the invite page shows the code it is given. */
    static Object page(Call c) {
        // An unknown page name answers a 404 Raw rather than a Refusal.
        JsonElement p = c.store.cat.obj("pages").get(c.param("name"));
        if (p == null) {
            return notFound();
        }
        String code = c.query("code");
        // The invite code is cut to letters and digits before it goes into the page.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(p.getAsJsonObject(), "title")
                + "</title></head><body><h1>" + s(p.getAsJsonObject(), "title") + "</h1><p>" + s(p.getAsJsonObject(), "body")
                + "</p>" + (code == null ? "" : "<p>邀请码：" + code.replaceAll("[^A-Za-z0-9]", "") + "</p>") + "</body></html>";
        return new StandInServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Object image(Call c) throws IOException {
        String name = c.param("name");
        File f = new File(new File(c.store.cat.dir, "img"), name);
        // The name must be made only of letters, digits, dots, underscores and hyphens, which
        // keeps it a plain file name inside the img folder; any other name, or a file that isn't
        // there, answers 404.
        return !name.matches("[A-Za-z0-9._-]+") || !f.isFile() ? notFound()
                : new StandInServer.Raw(200, mime(name), Files.readAllBytes(f.toPath()));
    }

    /** The package of a catalogue version: an archive holding its release notes. */
    static Object download(Call c) throws IOException {
        String name = c.param("name");
        String notes = null;
        // The name is checked against every catalogue version as qwxk-<versionName>.apk and then
        // against the Cocos upgrade file, and the last match wins, so the upgrade's notes replace
        // those of a version with the same file name.
        for (JsonObject v : c.store.cat.versions()) {
            notes = name.equals("qwxk-" + s(v, "versionName") + ".apk") ? s(v, "title") + "\n" + s(v, "remark") : notes;
        }
        JsonObject up = c.store.cat.cocos.getAsJsonObject("upgrade");
        notes = name.equals(s(up, "file")) ? s(up, "title") + "\n" + s(up, "remark") : notes;
        if (notes == null) {
            return notFound();
        }
        // The answer is a zip holding only RELEASE_NOTES.txt, sent with the Android package
        // content type.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("RELEASE_NOTES.txt"));
            zip.write(notes.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new StandInServer.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    static StandInServer.Raw notFound() {
        return new StandInServer.Raw(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        // The type comes from the extension, ignoring case, so "a.PNG" gives image/png; any other
        // extension gives application/octet-stream.
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }
}
