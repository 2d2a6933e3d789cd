// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * UML kind of a message between lifelines or endpoints.
 */
public enum MessageSort {
    SYNCH_CALL, ASYNCH_CALL, ASYNCH_SIGNAL, CREATE_MESSAGE, DELETE_MESSAGE, REPLY
}
