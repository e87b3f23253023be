/*
 * Maps each tracked value to a state: a value the controller deems unsatisfied becomes a v2.b_2
 * holding the controller's limit, any other value the shared v2.a_2.a, which is then passed to the
 * channel.
 */
package app.work.constraints;

import ja.q_2;
import ja.r_2;

/** Reports each tracked value to the channel as a constraint state. */
public final class ConstraintSender {
    public final ConstraintController controller;
    public final r_2 channel;

    public ConstraintSender(ConstraintController controller, r_2 channel) {
        this.controller = controller;
        this.channel = channel;
    }

    public final void send(Object value) {
        v2.c_2 state = controller.isUnsatisfied(value)
                ? new v2.b_2(controller.getLimit())
                : v2.a_2.a;
        ((q_2) channel).l(state);
    }
}
