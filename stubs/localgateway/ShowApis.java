// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for the shows tab, show detail, channels, calendar and show comments,
// computed from its catalogue.
package localgateway;

class ShowApis {

    static void registerAll(LocalGateway gateway) {
    }
}
