package lib;

/**
 * Base of the suite's MIDlets: the platform's MIDlet.
 */
public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
}
