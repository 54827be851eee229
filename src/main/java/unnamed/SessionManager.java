/*
 * Keeps one static map from session key strings to Session objects and forwards each lifecycle
 * request to the Session stored under the given key. createSession builds a Session, takes a
 * numeric id from the key's tokens, and stores it under the full key. Every other method looks the
 * key up and does nothing when nothing is stored, so a key has no effect until createSession has
 * run for it. Each method times its own work in wall-clock milliseconds and prints the figure only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.xmiles.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionManager {
    /**
     * Keyed by the exact string given to createSession, not by the parsed numeric id, so two keys
     * that yield the same id hold two separate sessions.
     */
    private static Map<String, Session> sessions = new HashMap<String, Session>();

    /**
     * 恢复会话
     */
    public static void resumeSession(String sessionId) {
        // Taken before the lookup so the measured time covers both the map access and the
        // forwarded session call.
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        // A key that was never created is ignored silently, with no exception or message.
        if (session != null) {
            session.resume();
        }
        long costTime = System.currentTimeMillis() - startTime;
        // Elapsed time is compared against this fixed constant, and the printed line carries only
        // the number followed by "ms)".
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 暂停会话
     */
    public static void suspendSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.suspend();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 获取会话
     */
    public static Session getSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
        // Returns null when no session is stored under the key.
        return session;
    }

    /**
     * 创建会话
     */
    public static void createSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        // The new Session is stored even when no token yields an id.
        Session session = new Session();
        // Splits the key on the decoded delimiter characters, and false keeps delimiters out of
        // the token stream. A null key throws NullPointerException here, before anything is
        // stored.
        StringTokenizer tokenizer = new StringTokenizer(sessionId, StringDecoder.decode("eEg="), false);
        // Remains 0 when no token starts with the prefix.
        long id = 0;

        // The id comes from the first prefixed token; an unparsable one leaves it at 0.
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Tokens without the prefix are skipped. If the key splits into "abc" and the prefix
            // followed by "42", the loop passes over "abc" and moves to the second token.
            if (token != null && token.startsWith(StringDecoder.decode("NQpa"))) {
                try {
                    // replace strips every occurrence of the prefix, not just the leading one, and
                    // the rest must parse as a decimal long with an optional sign. In the example
                    // above, the second token gives id 42.
                    id = Long.parseLong(token.replace(StringDecoder.decode("NQpa"), ""));
                    break;
                } catch (Exception e) {
                    // Breaking on failure means later prefixed tokens are never tried.
                    break;
                }
            }
        }

        session.setId(id);
        // Replaces any session already under this key without calling any method on the old one.
        sessions.put(sessionId, session);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 关闭会话
     */
    public static void closeSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // The entry stays in the map after close, so getSession still returns it.
            session.close();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 停止会话
     */
    public static void stopSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // Stopping leaves the entry in place, and later calls on the same key still reach this
            // session.
            session.stop();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 重新启动会话
     */
    public static void restartSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.restart();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 启用会话
     */
    public static void enableSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.enable();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * ping会话
     */
    public static void pingSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // Each call reaches the same stored instance, so repeated pings act on one object.
            session.ping();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 清理会话
     */
    public static void clearSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.clear();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 重新加载会话
     */
    public static void reloadSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.reload();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }


    /**
     * 验证会话
     */
    public static void validateSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // No result is returned, so callers cannot tell from this method whether validation
            // passed or whether the key existed.
            session.validate();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 释放会话
     */
    public static void disposeSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // The map entry is kept after dispose, and no method in this class removes entries.
            session.dispose();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 过期会话
     */
    public static void expireSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // Expiring does not remove the key either, so later calls still find and forward to
            // this session.
            session.expire();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 触摸会话
     */
    public static void touchSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.touch();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 刷新会话
     */
    public static void refreshSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.refresh();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 提交会话
     */
    public static void commitSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // Like the other forwarding methods, a missing key skips the call but still runs the
            // timing check below.
            session.commit();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 终止会话
     */
    public static void abortSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            session.abort();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }

    /**
     * 释放会话
     */
    public static void releaseSession(String sessionId) {
        long startTime = System.currentTimeMillis();
        Session session = sessions.get(sessionId);
        if (session != null) {
            // Behaves the same as disposeSession apart from the method it forwards to, and it also
            // leaves the map entry in place.
            session.release();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1690298543334L) {
            System.out.println(costTime + "ms)");
        }
    }
}
