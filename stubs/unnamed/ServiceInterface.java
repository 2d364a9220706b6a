// Stand-in for the Play services remote-service interface that ServiceProxy implements.
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
