/*
 * Base platform hook whose clientInit does nothing; PlatformClient overrides it.
 */
package jp.zenranor.ic2c_aet.platform;

public class Platform {

    public void clientInit()
    {
    }


}
