// Stand-in for IC2 Classic: ic2.api.events.ArmorSlotEvent, written for this mod from its call sites.
package ic2.api.events;

public class ArmorSlotEvent {

}
