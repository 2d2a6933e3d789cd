// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.MessageSort;

/**
 * A message from a lifeline or endpoint (source) to another (target).
 */
public class UmlMessage extends UmlLink {
    private MessageSort messageSort;

    public MessageSort getMessageSort() {
        return messageSort;
    }
}
