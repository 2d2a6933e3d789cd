// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * A query that can't be answered for the names it was given; the message says which and why.
 */
public abstract class UserException extends Exception {
    protected UserException(String message) {
        super(message);
    }
}
