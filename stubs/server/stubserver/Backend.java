// Stand-in for the app's backend, which can't be had (see the class comment below and the README).
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the app's backend (the index.php?r=mobile/... API on api.recruit.example,
 * api.jobboard.example, api.service.example and server.example), which can't be had. One
 * in-memory store serves all four hosts; every answer is worked out from what the app sent and
 * what is stored. Values go out as JSON strings, times as epoch milliseconds. Not thread-safe by
 * itself: StubServer calls it under one lock.
 */
class Backend {

    static final String[] SALARIES = {"保密", "2000元以下", "2000-3000元", "3000-5000元", "5000-8000元",
            "8000-12000元", "12000-20000元", "20000-25000元", "25000元以上"};
    static final String[] SEEKER_FIELDS = {"realName", "sex", "birthday", "highestEducation", "workingYears",
            "address", "introSelf"};
    static final String[] COMPANY_FIELDS = {"companyName", "address", "intro"};
    static final int PAGE = 10;

    /** One table: rows kept in insertion order, ids 1, 2, 3... in idField. */
    static class Table {
        final String idField;
        int next = 1;
        final List<Map<String, String>> rows = new ArrayList<>();

        Table(String idField) {
            this.idField = idField;
        }

        Map<String, String> insert(Map<String, String> row) {
            row.put(idField, String.valueOf(next++));
            row.put("addtime", now());
            rows.add(row);
            return row;
        }

        Map<String, String> find(String field, String value) {
            for (Map<String, String> row : rows) {
                if (value != null && value.equals(row.get(field))) return row;
            }
            return null;
        }

        /** Rows whose fields equal the given pairs (field, value, field, value...), newest first. */
        List<Map<String, String>> where(String... pairs) {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> row : rows) {
                boolean match = true;
                for (int i = 0; i < pairs.length; i += 2) {
                    match &= pairs[i + 1] != null && pairs[i + 1].equals(row.get(pairs[i]));
                }
                if (match) found.add(row);
            }
            Collections.reverse(found);
            return found;
        }
    }

    final Table users = new Table("userId");
    final Table codes = new Table("codeId");
    final Table jobs = new Table("resumeId");
    final Table applies = new Table("applyId");
    final Table educations = new Table("educationId");
    final Table works = new Table("experienceId");
    final Table collects = new Table("collectid");
    final Table interactions = new Table("f_id");
    final Table comments = new Table("discussId");
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static Map<String, String> row(String... pairs) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put(pairs[i], pairs[i + 1]);
        return row;
    }

    static Map<String, Object> reply(String code, String description) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", code);
        reply.put("resultDescription", description);
        return reply;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String or(String s, String other) {
        return s == null ? other : s;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Rows (newest first) older than the cursor id; cursor 0/empty means the first page. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, String idField, String cursor, String size) {
        long below = number(cursor);
        long count = number(size) > 0 ? number(size) : PAGE;
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (found.size() < count && (below <= 0 || number(row.get(idField)) < below)) found.add(row);
        }
        return found;
    }

    static String salary(String salaryId) {
        long i = number(salaryId);
        return SALARIES[i >= 1 && i <= SALARIES.length ? (int) i - 1 : 0];
    }

    /** The user whose token was sent with the given id, or null. */
    Map<String, String> authed(String userId, String token) {
        if (empty(userId) || token == null || !userId.equals(tokens.get(token))) return null;
        return users.find("userId", userId);
    }

    String lastCode(String mobile, String type) {
        for (Map<String, String> code : codes.where("mobile", mobile)) {
            if (type == null || type.equals(code.get("type"))) return code.get("code");
        }
        return null;
    }

    boolean infoComplete(Map<String, String> user) {
        if ("2".equals(user.get("group"))) {
            return !empty(user.get("companyName")) && !empty(user.get("address"));
        }
        for (String field : SEEKER_FIELDS) {
            if (empty(user.get(field))) return false;
        }
        String id = user.get("userId");
        return applies.find("_userId", id) != null && educations.find("_userId", id) != null
                && works.find("_userId", id) != null;
    }

    /** Seeker fields as the boss screens print them: sex as 男/女, age in years. */
    Map<String, String> seekerRow(Map<String, String> user, Map<String, String> apply) {
        String birthday = user.get("birthday");
        String age = empty(birthday) ? "" : String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
                - number(birthday.split("-")[0]));
        Map<String, String> row = row("realName", user.get("realName"),
                "sex", "1".equals(user.get("sex")) ? "男" : "2".equals(user.get("sex")) ? "女" : "",
                "age", age, "address", user.get("address"), "avatar", user.get("avatar"));
        if (apply != null) {
            row.put("wantJob", apply.get("wantJob"));
            row.put("wantArea", apply.get("wantArea"));
            row.put("_salaryId", apply.get("salaryId"));
            row.put("salaryMoney", salary(apply.get("salaryId")));
        }
        return row;
    }

    Map<String, String> jobRow(Map<String, String> job) {
        Map<String, String> owner = users.find("userId", job.get("_userId"));
        return row("resumeId", job.get("resumeId"), "_userId", job.get("_userId"), "resumeName", job.get("resumeName"),
                "avatar", owner.get("avatar"), "salaryMoney", salary(job.get("salaryId")), "address", job.get("address"),
                "addtime", job.get("addtime"));
    }

    /** A collect or an interaction, with its job: f_id and addtime are the record's own. */
    Map<String, String> collectRow(Map<String, String> record, String idField) {
        Map<String, String> job = jobs.find("resumeId", record.get("resumeid"));
        Map<String, String> row = jobRow(job);
        return row("f_id", record.get(idField), "resumeid", job.get("resumeId"), "resumeName", row.get("resumeName"),
                "companyid", job.get("_userId"), "userid", record.get("userid"), "avatar", row.get("avatar"),
                "salaryMoney", row.get("salaryMoney"), "address", row.get("address"), "addtime", record.get("addtime"));
    }

    Map<String, String> applyRow(Map<String, String> apply) {
        Map<String, String> row = row("applyId", apply.get("applyId"), "applyid", apply.get("applyId"),
                "_userId", apply.get("_userId"));
        row.putAll(seekerRow(users.find("userId", apply.get("_userId")), apply));
        row.put("addtime", apply.get("addtime"));
        return row;
    }

    Map<String, String> commentRow(Map<String, String> comment) {
        Map<String, String> author = users.find("userId", comment.get("_userId"));
        String name = "2".equals(author.get("group")) ? author.get("companyName") : author.get("realName");
        return row("discussId", comment.get("discussId"), "_resumeId", comment.get("_resumeId"),
                "_userId", comment.get("_userId"), "parentId", comment.get("parentId"), "content", comment.get("content"),
                "realName", empty(name) ? null : name, "avatar", author.get("avatar"), "addtime", comment.get("addtime"));
    }

    static boolean contains(String keyword, String... values) {
        for (String value : values) {
            if (value != null && value.contains(keyword)) return true;
        }
        return false;
    }

    /** A list reply: okCode with rows, or endCode when there are none. */
    static Map<String, Object> list(List<Map<String, String>> rows, String okCode, String endCode, String endText) {
        if (rows.isEmpty()) return reply(endCode, endText);
        Map<String, Object> reply = reply(okCode, "获取成功");
        reply.put("data", rows);
        return reply;
    }

    /** Answers one call: route is the r parameter, f the form fields, upload the file part or null. */
    Map<String, Object> call(String route, Map<String, String> f, byte[] upload) {
        switch (route == null ? "" : route) {
            case "mobile/android/GetVerificationCode": return getVerificationCode(f);
            case "mobile/android/Register": return register(f);
            case "mobile/android/InitPwd": return initPwd(f);
            case "mobile/android/GetSalary": {
                List<Map<String, String>> data = new ArrayList<>();
                for (int i = 0; i < SALARIES.length; i++) data.add(row("salaryId", String.valueOf(i + 1), "salaryMoney", SALARIES[i]));
                Map<String, Object> reply = reply("4025", "获取成功");
                reply.put("data", data);
                return reply;
            }
            case "mobile/android/login": return login(f);
            case "mobile/android/getUserAllInfo": return getUserAllInfo(f);
            case "mobile/android/updateUserInfo": return updateUserInfo(f);
            case "mobile/android/UpdateUserLogo": return updateUserLogo(f, upload);
            case "mobile/android/IsInfoComplete": {
                Map<String, String> user = users.find("userId", f.get("userId"));
                if (user == null) return reply("4000", "用户不存在");
                return infoComplete(user) ? reply("2005", "信息完整") : reply("4005", "信息不完整");
            }
            case "mobile/android/GetUserEducation": {
                List<Map<String, String>> rows = educations.where("_userId", f.get("userId"));
                Collections.reverse(rows);
                return list(rows, "2016", "4020", "暂无教育经历");
            }
            case "mobile/android/AddEducation": return addRecord(f, educations, "2015",
                    "startTime", "endTime", "schoolName", "degree", "major");
            case "mobile/android/DeleteUserEducation": return deleteRecord(f, educations, "educationId", "2017", "4017");
            case "mobile/android/GetWordExperience": {
                List<Map<String, String>> rows = works.where("_userId", f.get("userId"));
                Collections.reverse(rows);
                return list(rows, "2020", "4020", "暂无工作经历");
            }
            case "mobile/android/AddWordExperience": return addRecord(f, works, "2019",
                    "startTime", "endTime", "company", "position", "description");
            case "mobile/android/DeleteWordExperience": return deleteRecord(f, works, "experienceId", "2021", "4021");
            case "mobile/android/PublishJob": return saveWantJob(f);
            case "mobile/Resume/GetApplyDetails": {
                Map<String, String> apply = applies.find("_userId", f.get("userid"));
                if (apply == null) return reply("4020", "暂无求职意向");
                List<Map<String, String>> data = new ArrayList<>();
                data.add(row("applyId", apply.get("applyId"), "_userId", apply.get("_userId"), "wantJob", apply.get("wantJob"),
                        "wantArea", apply.get("wantArea"), "salaryMoney", salary(apply.get("salaryId")),
                        "salaryId", apply.get("salaryId")));
                return list(data, "2000", "4020", "暂无求职意向");
            }
            case "mobile/android/PostOffice": return postOffice(f);
            case "mobile/android/GetResumeList": {
                String owner = f.get("userid");
                List<Map<String, String>> all = empty(owner) ? jobs.where() : jobs.where("_userId", owner);
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> job : page(all, "resumeId", f.get("resumeid"), f.get("number"))) rows.add(jobRow(job));
                return list(rows, "2061", "4003", "暂无更多数据");
            }
            case "mobile/Search/Position": {
                String keyword = or(f.get("keyword"), "").trim();
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> job : jobs.where()) {
                    Map<String, String> owner = users.find("userId", job.get("_userId"));
                    if (contains(keyword, job.get("resumeName"), job.get("resumeContent"), job.get("address"),
                            owner.get("companyName"))) found.add(job);
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> job : page(found, "resumeId", f.get("maxid"), null)) rows.add(jobRow(job));
                return list(rows, "2000", "4019", "没有找到更多职位");
            }
            case "mobile/android/GetResumeDetail": {
                if (empty(f.get("resumeid"))) return reply("4000", "参数错误");
                Map<String, String> job = jobs.find("resumeId", f.get("resumeid"));
                if (job == null) return reply("4003", "数据加载失败");
                Map<String, String> owner = users.find("userId", job.get("_userId"));
                Map<String, String> data = row("resumeId", job.get("resumeId"), "_userId", job.get("_userId"),
                        "resumeName", job.get("resumeName"), "salaryMoney", salary(job.get("salaryId")),
                        "companyName", or(owner.get("companyName"), ""), "contactName", or(job.get("contactName"), ""),
                        "contactPhone", or(job.get("contactPhone"), ""), "address", or(job.get("address"), ""),
                        "resumeContent", or(job.get("resumeContent"), ""), "intro", or(owner.get("intro"), ""),
                        "avatar", owner.get("avatar"));
                Map<String, Object> reply = reply("2061", "获取成功");
                reply.put("data", data);
                return reply;
            }
            case "mobile/android/GetDiscuss": {
                String me = f.get("userid");
                List<Map<String, String>> found;
                if (!empty(f.get("resumeid"))) {
                    found = comments.where("_resumeId", f.get("resumeid"));
                } else {
                    found = new ArrayList<>();
                    for (Map<String, String> c : comments.where()) {
                        if (!empty(me) && (me.equals(c.get("companyid")) || me.equals(c.get("_userId")))) found.add(c);
                    }
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> c : page(found, "discussId", f.get("maxid"), null)) rows.add(commentRow(c));
                return list(rows, "2061", "4003", "暂时没有更多评论");
            }
            case "mobile/android/Discuss": {
                Map<String, String> user = authed(f.get("userId"), f.get("token"));
                if (user == null) return reply("4000", "未获取到数据");
                Map<String, String> job = jobs.find("resumeId", f.get("_resumeId"));
                if (job == null || empty(f.get("content"))) return reply("4026", "评论失败");
                comments.insert(row("_resumeId", job.get("resumeId"), "_userId", user.get("userId"),
                        "companyid", job.get("_userId"), "parentId", or(f.get("parentId"), "0"), "content", f.get("content")));
                return reply("2026", "评论成功");
            }
            case "mobile/Collect/JobList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> c : page(collects.where("userid", f.get("userid")), "collectid", f.get("maxid"), null)) {
                    rows.add(collectRow(c, "collectid"));
                }
                return list(rows, "2000", "4002", "暂时没有更多数据");
            }
            case "mobile/Collect/IsCollect": {
                List<Map<String, String>> found = collects.where("userid", f.get("userid"), "resumeid", f.get("resumeid"));
                if (found.isEmpty()) return reply("4002", "未收藏");
                Map<String, Object> reply = reply("2000", "已收藏");
                reply.put("collectid", found.get(0).get("collectid"));
                return reply;
            }
            case "mobile/Collect/AddCollect": {
                Map<String, String> user = authed(f.get("userid"), f.get("token"));
                if (user == null) return reply("4000", "请先登录");
                Map<String, String> job = jobs.find("resumeId", f.get("resumeid"));
                if (job == null) return reply("4000", "职位不存在");
                if (!collects.where("userid", user.get("userId"), "resumeid", job.get("resumeId")).isEmpty()) {
                    return reply("4019", "已经收藏过了");
                }
                collects.insert(row("userid", user.get("userId"), "companyid", job.get("_userId"),
                        "resumeid", job.get("resumeId")));
                return reply("2019", "收藏成功");
            }
            case "mobile/Collect/DelCollect": {
                Map<String, String> user = authed(f.get("userid"), f.get("token"));
                if (user == null) return reply("4000", "请先登录");
                List<Map<String, String>> found = collects.where("collectid", f.get("collectid"), "userid", user.get("userId"));
                if (found.isEmpty()) return reply("4019", "收藏不存在");
                collects.rows.remove(found.get(0));
                return reply("2019", "取消收藏成功");
            }
            case "mobile/Resume/AddResumeInteraction": return addInteraction(f);
            case "mobile/Resume/JobSeekers": {
                List<Map<String, String>> rows = new ArrayList<>();
                List<Map<String, String>> found = interactions.where("userid", f.get("userid"), "type", f.get("type"));
                for (Map<String, String> i : page(found, "f_id", f.get("maxid"), null)) rows.add(collectRow(i, "f_id"));
                return list(rows, number(f.get("maxid")) <= 0 ? "2000" : "2061", "4002", "暂时没有更多数据");
            }
            case "mobile/Resume/Recruiter": {
                List<Map<String, String>> rows = new ArrayList<>();
                List<Map<String, String>> found = interactions.where("companyid", f.get("companyid"), "type", f.get("type"));
                for (Map<String, String> i : page(found, "f_id", f.get("maxid"), null)) {
                    Map<String, String> apply = applies.find("_userId", i.get("userid"));
                    Map<String, String> row = row("f_id", i.get("f_id"), "applyId", apply == null ? null : apply.get("applyId"),
                            "userid", i.get("userid"), "companyid", i.get("companyid"));
                    row.putAll(seekerRow(users.find("userId", i.get("userid")), apply));
                    row.put("addtime", i.get("addtime"));
                    rows.add(row);
                }
                return list(rows, "2000", "4002", "暂时没有更多数据");
            }
            case "mobile/android/GetApplyList": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> a : page(applies.where(), "applyId", f.get("applyid"), f.get("number"))) rows.add(applyRow(a));
                return list(rows, "2061", "4003", "暂无更多数据");
            }
            case "mobile/Search/UserInfoList": {
                String keyword = or(f.get("keyword"), "").trim();
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> a : applies.where()) {
                    Map<String, String> seeker = users.find("userId", a.get("_userId"));
                    if (contains(keyword, a.get("wantJob"), a.get("wantArea"), seeker.get("realName"), seeker.get("address"))) {
                        found.add(a);
                    }
                }
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> a : page(found, "applyId", f.get("maxid"), null)) rows.add(applyRow(a));
                return list(rows, "2000", "4019", "没有找到更多人才");
            }
            case "mobile/android/GetApplyDetail": return getApplyDetail(f);
            default:
                return null;
        }
    }

    Map<String, Object> getVerificationCode(Map<String, String> f) {
        String mobile = or(f.get("mobile"), "");
        String type = f.get("type");
        if (!mobile.matches("\\d{11}")) return reply("4000", "手机号码格式不正确");
        boolean known = users.find("mobile", mobile) != null;
        if ("1".equals(type) && known) return reply("4062", "号码已经注册");
        if ("2".equals(type) && !known) return reply("4003", "号码未注册");
        if (!"1".equals(type) && !"2".equals(type)) return reply("4000", "参数错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.insert(row("mobile", mobile, "type", type, "code", code));
        System.out.println("[StubServer] SMS code for " + mobile + " (type " + type + "): " + code);
        Map<String, Object> reply = reply("2061", "验证码已发送");
        reply.put("mobile", mobile);
        return reply;
    }

    Map<String, Object> register(Map<String, String> f) {
        String group = f.get("group");
        if (empty(f.get("mobile")) || empty(f.get("password")) || !("1".equals(group) || "2".equals(group))) {
            return reply("4001", "注册失败");
        }
        if (users.find("mobile", f.get("mobile")) != null) return reply("4001", "号码已经注册");
        String code = lastCode(f.get("mobile"), "1");
        if (code == null || !code.equals(f.get("verificationCode"))) return reply("4001", "验证码错误");
        users.insert(row("mobile", f.get("mobile"), "password", f.get("password"), "group", group));
        codes.rows.removeAll(codes.where("mobile", f.get("mobile"), "type", "1"));
        return reply("2001", "注册成功");
    }

    Map<String, Object> initPwd(Map<String, String> f) {
        Map<String, String> user = users.find("mobile", f.get("mobile"));
        if (user == null) return reply("4003", "号码未注册");
        String code = lastCode(f.get("mobile"), "2");
        if (code == null || !code.equals(f.get("verificationCode"))) return reply("4000", "验证码错误");
        if (empty(f.get("newPwd"))) return reply("4000", "密码不能为空");
        user.put("password", f.get("newPwd"));
        codes.rows.removeAll(codes.where("mobile", f.get("mobile"), "type", "2"));
        return reply("2060", "密码重置成功");
    }

    Map<String, Object> login(Map<String, String> f) {
        Map<String, String> user = users.find("mobile", f.get("mobile"));
        if (user == null || !user.get("password").equals(f.get("password"))) return reply("4002", "手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId"));
        Map<String, Object> reply = reply("2002", "登录成功");
        reply.put("token", token);
        reply.put("userId", user.get("userId"));
        reply.put("group", user.get("group"));
        return reply;
    }

    Map<String, Object> getUserAllInfo(Map<String, String> f) {
        Map<String, String> user = users.find("userId", f.get("userId"));
        if (user == null) return reply("4000", "用户不存在");
        Map<String, Object> reply = reply("2006", "获取成功");
        for (String field : "2".equals(user.get("group")) ? COMPANY_FIELDS : SEEKER_FIELDS) reply.put(field, user.get(field));
        reply.put("avatar", user.get("avatar"));
        reply.put("mobile", user.get("mobile"));
        return reply;
    }

    Map<String, Object> updateUserInfo(Map<String, String> f) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        boolean boss = "2".equals(user.get("group"));
        for (String field : boss ? COMPANY_FIELDS : SEEKER_FIELDS) {
            if (f.containsKey(field)) user.put(field, f.get(field));
        }
        return boss ? reply("2004", "修改成功") : reply("2003", "修改成功");
    }

    Map<String, Object> updateUserLogo(Map<String, String> f, byte[] upload) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        if (upload == null || upload.length == 0) return reply("4010", "上传失败");
        String name = "avatar-" + user.get("userId") + "-" + (files.size() + 1) + ".png";
        files.put(name, upload);
        user.put("avatar", "https://server.example/upload/" + name);
        return reply("2010", "上传成功");
    }

    Map<String, Object> addRecord(Map<String, String> f, Table table, String okCode, String... fields) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        Map<String, String> record = row("_userId", user.get("userId"));
        for (String field : fields) record.put(field, or(f.get(field), ""));
        table.insert(record);
        return reply(okCode, "添加成功");
    }

    Map<String, Object> deleteRecord(Map<String, String> f, Table table, String idField, String okCode, String failCode) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        List<Map<String, String>> found = table.where(idField, f.get(idField), "_userId", user.get("userId"));
        if (found.isEmpty()) return reply(failCode, "删除失败");
        table.rows.remove(found.get(0));
        return reply(okCode, "删除成功");
    }

    Map<String, Object> saveWantJob(Map<String, String> f) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        Map<String, String> apply = applies.find("_userId", user.get("userId"));
        if (apply == null) apply = applies.insert(row("_userId", user.get("userId")));
        apply.put("wantJob", or(f.get("wantJob"), ""));
        apply.put("wantArea", or(f.get("wantArea"), ""));
        apply.put("salaryId", empty(f.get("_salaryId")) ? "1" : f.get("_salaryId"));
        apply.put("addtime", now());
        return reply("2023", "保存成功");
    }

    Map<String, Object> postOffice(Map<String, String> f) {
        Map<String, String> user = authed(f.get("userId"), f.get("token"));
        if (user == null) return reply("4000", "登录已失效");
        if (!"2".equals(user.get("group")) || empty(f.get("resumeName"))) return reply("4024", "发布失败");
        jobs.insert(row("_userId", user.get("userId"), "resumeName", f.get("resumeName"),
                "salaryId", empty(f.get("_salaryId")) ? "1" : f.get("_salaryId"),
                "resumeContent", or(f.get("resumeContent"), ""), "address", or(f.get("address"), ""),
                "contactName", or(f.get("contactName"), ""), "contactPhone", or(f.get("contactPhone"), "")));
        return reply("2024", "发布成功");
    }

    /** type 2: a seeker delivers to a job (2000 / 4000 already / 4001); type 1: a boss invites (2019 / 4000 / 4001). */
    Map<String, Object> addInteraction(Map<String, String> f) {
        boolean invite = "1".equals(f.get("type"));
        Map<String, String> job = jobs.find("resumeId", f.get("resumeid"));
        Map<String, String> actor = authed(invite ? f.get("companyid") : f.get("userid"), f.get("token"));
        Map<String, String> seeker = users.find("userId", f.get("userid"));
        if (actor == null || job == null || seeker == null || !"1".equals(seeker.get("group"))
                || (invite && !job.get("_userId").equals(actor.get("userId"))) || !(invite || "2".equals(f.get("type")))) {
            return reply("4001", invite ? "邀请失败" : "投递失败");
        }
        if (!interactions.where("type", f.get("type"), "userid", seeker.get("userId"), "resumeid", job.get("resumeId")).isEmpty()) {
            return reply("4000", invite ? "已经发送邀请" : "已经投递");
        }
        interactions.insert(row("type", f.get("type"), "userid", seeker.get("userId"), "companyid", job.get("_userId"),
                "resumeid", job.get("resumeId")));
        return invite ? reply("2019", "邀请成功") : reply("2000", "投递成功");
    }

    Map<String, Object> getApplyDetail(Map<String, String> f) {
        Map<String, String> apply = applies.find("applyId", f.get("applyid"));
        if (apply == null) return reply("4003", "数据加载失败");
        String id = apply.get("_userId");
        List<Map<String, String>> education = new ArrayList<>();
        for (Map<String, String> e : educations.where("_userId", id)) {
            education.add(0, row("schoolName", e.get("schoolName"), "degree", e.get("degree"), "major", e.get("major"),
                    "startTime", e.get("startTime"), "endTime", e.get("endTime")));
        }
        List<Map<String, String>> experience = new ArrayList<>();
        for (Map<String, String> w : works.where("_userId", id)) {
            experience.add(0, row("company", w.get("company"), "position", w.get("position"), "startTime", w.get("startTime"),
                    "endTime", w.get("endTime"), "description", w.get("description")));
        }
        Map<String, String> seeker = users.find("userId", id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("applyId", apply.get("applyId"));
        data.put("_userId", id);
        data.putAll(seekerRow(seeker, apply));
        data.put("mobile", seeker.get("mobile"));
        data.put("workingYears", seeker.get("workingYears"));
        data.put("introSelf", seeker.get("introSelf"));
        data.put("education", education);
        data.put("experience", experience);
        Map<String, Object> reply = reply("2061", "获取成功");
        reply.put("data", data);
        return reply;
    }
}
