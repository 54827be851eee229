/*
 * Checks SessionManager only through its static methods, so all tests share one store of sessions.
 * The tests fix how an id is parsed from a key, that re-creating a key replaces its session, that
 * a null key throws, and that lifecycle calls set the stored session's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.Test;

public class SessionManagerTest {
    /**
     * Creates the session before reading its id, so each call replaces any session already stored
     * under the key.
     */
    private static long idOf(String key) {
        SessionManager.createSession(key);
        return SessionManager.getSession(key).getId();
    }

    @Test
    public void createdSessionIsFoundWithParsedId() {
        SessionManager.createSession("NQpa42=web");
        Session session = SessionManager.getSession("NQpa42=web");
        assertEquals(42, session.getId());
        assertEquals("created", session.getState());
        assertNull(SessionManager.getSession("never created"));
    }

    @Test
    public void parsingRules() {
        // Expected ids: no marker gives 0, a marker after the equals sign still gives 3, a letter
        // after the leading marker gives 0, and digits after two markers join into 12.
        assertEquals(0, idOf("plain=key"));
        assertEquals(3, idOf("x=NQpa3"));
        assertEquals(0, idOf("NQpax=NQpa7"));
        assertEquals(12, idOf("NQpa1NQpa2"));

        // Creating an existing key again keeps the id but stores a new Session object.
        Session old = SessionManager.getSession("NQpa1NQpa2");
        assertEquals(12, idOf("NQpa1NQpa2"));
        assertNotSame(old, SessionManager.getSession("NQpa1NQpa2"));

        // Keys differing only after the equals sign share id 9 yet stay separate sessions.
        assertEquals(9, idOf("NQpa9=a"));
        assertEquals(9, idOf("NQpa9=b"));
        assertNotSame(SessionManager.getSession("NQpa9=a"), SessionManager.getSession("NQpa9=b"));

        // A null key throws NullPointerException, and getSession(null) then returns null without
        // throwing.
        try {
            SessionManager.createSession(null);
            fail("a null key must throw");
        } catch (NullPointerException expected) {
            assertNull(SessionManager.getSession(null));
        }
    }

    @Test
    public void everyLifecycleCallReachesTheStoredSession() {
        Map<String, Consumer<String>> calls = new LinkedHashMap<String, Consumer<String>>();
        calls.put("resumed", SessionManager::resumeSession);
        calls.put("suspended", SessionManager::suspendSession);
        calls.put("closed", SessionManager::closeSession);
        calls.put("stopped", SessionManager::stopSession);
        calls.put("restarted", SessionManager::restartSession);
        calls.put("enabled", SessionManager::enableSession);
        calls.put("pinged", SessionManager::pingSession);
        calls.put("cleared", SessionManager::clearSession);
        calls.put("reloaded", SessionManager::reloadSession);
        calls.put("validated", SessionManager::validateSession);
        calls.put("disposed", SessionManager::disposeSession);
        calls.put("expired", SessionManager::expireSession);
        calls.put("touched", SessionManager::touchSession);
        calls.put("refreshed", SessionManager::refreshSession);
        calls.put("committed", SessionManager::commitSession);
        calls.put("aborted", SessionManager::abortSession);
        calls.put("released", SessionManager::releaseSession);
        SessionManager.createSession("NQpa5=life");
        Session session = SessionManager.getSession("NQpa5=life");
        // Each call must set its state on the Session fetched once before the loop, and a call on
        // an unknown key must neither throw nor create an entry.
        for (Map.Entry<String, Consumer<String>> call : calls.entrySet()) {
            call.getValue().accept("NQpa5=life");
            assertEquals(call.getKey(), session.getState());
            call.getValue().accept("no such key");
        }
        assertSame(session, SessionManager.getSession("NQpa5=life"));
        assertNull(SessionManager.getSession("no such key"));
    }
}
