/*
 * Supplies the calling thread's ThreadLocalRandom as the Random used by BaseRandomFactory.
 */
package app.util.random

import app.util.base.BaseRandomFactory
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomFactory : BaseRandomFactory() {
    override fun provideRandom(): Random = ThreadLocalRandom.current()
}
