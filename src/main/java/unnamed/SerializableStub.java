/*
 * Event subclass whose only code passes a fixed long to BaseEvent's constructor.
 */
package unnamed;

public class SerializableStub extends BaseEvent {
    public SerializableStub(){
        super(-4005623008116801286L);
    }
}
