/*
 * Holds a directed graph of state ids built from transitions and finds which states every path
 * from a start state to a final state must pass through. addEdge fills the successor map first;
 * markCritical then calls the recursive dfs many times, each with a fresh visited list. Entries in
 * that list block states a path may not enter.
 */
import com.oocourse.uml2.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class MyGraph {
    private final HashMap<String, ArrayList<String>> successors;

    public MyGraph() {
        successors = new HashMap<>();
    }

    public void addEdge(UmlTransition ut) {
        String id1 = ut.getSource();
        String id2 = ut.getTarget();
        if (!successors.containsKey(id1)) {
            successors.put(id1, new ArrayList<>());
        }
        // Self-loops and repeated edges are dropped, so each list holds distinct targets other
        // than its own key.
        if (!successors.get(id1).contains(id2) && !id1.equals(id2)) {
            successors.get(id1).add(id2);
        }
    }

    public ArrayList<String> markCritical(String init,
                                          Set<String> states, Set<String> finals) {
        ArrayList<String> result = new ArrayList<>();
        boolean access = false;
        for (String dest : finals) {
            ArrayList<String> visited = new ArrayList<>();
            visited.add(init);
            if (dfs(init, dest, visited)) {
                access = true;
                break;
            }
        }
        // If no final state is reachable at all, no state is reported as critical.
        if (!access) {
            return result;
        }
        // Placing temp in visited forbids any path through it; if no final then stays reachable,
        // temp is critical. Example: edges i->a and a->f make a critical, but an extra edge i->f
        // leaves none.
        for (String temp : states) {
            access = false;
            for (String dest : finals) {
                ArrayList<String> visited = new ArrayList<>();
                visited.add(temp);
                visited.add(init);
                if (dfs(init, dest, visited)) {
                    access = true;
                    break;
                }
            }
            if (!access) {
                result.add(temp);
            }
        }
        return result;
    }

    public boolean dfs(String cur, String dest, ArrayList<String> visited) {
        if (!successors.containsKey(cur)) {
            return false;
        }
        for (String next : successors.get(cur)) {
            // The target test comes before the visited test, so a final state counts even when it
            // is itself blocked.
            if (next.equals(dest)) {
                return true;
            }
            if (!visited.contains(next)) {
                visited.add(next);
                if (dfs(next, dest, visited)) {
                    return true;
                }
                // Removing next on backtrack lets other branches reach it by a different path.
                visited.remove(next);
            }
        }
        return false;
    }
}
