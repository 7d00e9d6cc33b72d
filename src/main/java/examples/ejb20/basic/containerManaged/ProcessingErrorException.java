/*
 * Checked exception that withdraw declares and passes through to callers unwrapped.
 */
package examples.ejb20.basic.containerManaged;

public class ProcessingErrorException extends java.lang.Exception  {

    public ProcessingErrorException() {
        super();
    }
    
    public ProcessingErrorException(String message) {
        super(message);
    }
}
