/*
 * Holds one x_2 value and one z_2 value as a pair of read-only properties.
 */
package pairs

import zd.x_2
import zd.z_2

class Pair(val first: x_2, val second: z_2)
