/*
 * Creates two sessions through SessionManager's static methods, prints their ids, suspends one and
 * closes the other, then prints both states.
 */
import unnamed.SessionManager;

public class SessionExample {
    public static void main(String[] args) {
        SessionManager.createSession("NQpa42=web");
        SessionManager.createSession("NQpa7=app");
        System.out.println("ids: " + SessionManager.getSession("NQpa42=web").getId() + ", " + SessionManager.getSession("NQpa7=app").getId());
        SessionManager.suspendSession("NQpa42=web");
        SessionManager.closeSession("NQpa7=app");
        System.out.println("states: " + SessionManager.getSession("NQpa42=web").getState() + ", " + SessionManager.getSession("NQpa7=app").getState());
        // Prints null, since lookups of a key never created return null.
        System.out.println("unknown key: " + SessionManager.getSession("missing"));
    }
}
