// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for films, cinemas, schedules, seats, orders and payment,
// computed from its catalogue.
package localgateway;

class TicketingApis {

    static void registerAll(LocalGateway gateway) {
    }
}
