package weblogic.utils;

/**
 * Stand-in for the EJB container: the platform's line separator, for the generated classes.
 */
public interface PlatformConstants {
    String EOL = System.getProperty("line.separator");
}
