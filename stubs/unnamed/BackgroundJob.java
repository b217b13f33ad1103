/*
 * Stand-in for the lefu scale SDK's listener base (the SDK is not served by any registry): the
 * client hands a connect-status change to process as (String address, Integer status).
 */
package unnamed;

public abstract class BackgroundJob {
    public abstract void process(Object... args);
}
